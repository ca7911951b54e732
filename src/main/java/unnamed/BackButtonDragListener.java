/*
 * Lets the back button be dragged up and down together with the menu, sharing lastTouchY,
 * canscroll and dragged on the content view across events. ACTION_DOWN records the start Y and
 * arms the drag. ACTION_UP clears canscroll and navigates only when no move passed the threshold.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.view.ContentShowView;

public final class BackButtonDragListener
  implements View.OnTouchListener
{
  private ContentShowView contentShowView;
  
  public BackButtonDragListener(ContentShowView contentShowView)
  {
    this.contentShowView = contentShowView;
  }
  
  // Dragging moves the button and the menu vertically within the screen; a tap without dragging goes back
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    default: 
      break;
    case MotionEvent.ACTION_MOVE: 
      // m is the raw-screen distance since lastTouchY, which only advances when a move is applied.
      int k = (int)event.getRawY();
      int i = contentShowView.lastTouchY;
      int m = k - i;
      k = view.getLeft();
      int menuLeft = contentShowView.menu.getLeft();
      i = view.getTop() + m;
      int right = view.getRight();
      int menuRight = contentShowView.menu.getRight();
      int bottom = view.getBottom() + m;
      if (contentShowView.canscroll) {
        // Smaller moves add up: three 2-pixel moves apply on the third, with m = 6.
        if ((Math.abs(i - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5))
        {
          m = i;
          // A negative top is clamped to 0 and the bottom is reset to the view height, so the size
          // is kept.
          if (m < 0)
          {
            i = 0;
            bottom = view.getHeight();
          }
          else
          {
            i = m;
          }
          // Likewise, a bottom past screenHeight is pinned there and the top is moved up to keep
          // the height.
          if (bottom > contentShowView.screenHeight)
          {
            bottom = contentShowView.screenHeight;
            i = bottom - view.getHeight();
          }
          view.layout(k, i, right, bottom);
          contentShowView.menu.layout(menuLeft, i, menuRight, bottom);
          contentShowView.lastTouchY = ((int)event.getRawY());
          contentShowView.dragged = true;
        }
      }
      break;
    case MotionEvent.ACTION_UP: 
      if (!contentShowView.dragged) {
        if (contentShowView.historyback.size() > 1) {
          contentShowView.back();
        } else {
          contentShowView.context.finish();
        }
      }
      contentShowView.canscroll = false;
      break;
    case MotionEvent.ACTION_DOWN: 
      contentShowView.lastTouchY = ((int)event.getRawY());
      contentShowView.canscroll = true;
      contentShowView.dragged = false;
    }
    return false;
  }
}
