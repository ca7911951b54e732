package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * Touch handler for the floating back button; drags move it and the menu, a tap goes back.
 */
public final class BackButtonDragListener
  implements View.OnTouchListener
{
  private ContentShowView contentShowView;
  
  public BackButtonDragListener(ContentShowView paramContentShowView)
  {
    contentShowView = paramContentShowView;
  }
  
  // Dragging moves the button and the menu vertically within the screen; a tap without dragging goes back
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default: 
      break;
    case MotionEvent.ACTION_MOVE: 
      int k = (int)paramMotionEvent.getRawY();
      int i = contentShowView.webviewtool_y;
      // The delta is the raw screen Y movement since the last handled event.
      int m = k - i;
      k = paramView.getLeft();
      int n = contentShowView.menu.getLeft();
      i = paramView.getTop() + m;
      int i1 = paramView.getRight();
      int i2 = contentShowView.menu.getRight();
      int j = paramView.getBottom() + m;
      if (contentShowView.canscroll) {
        // Only moves of more than 5 px count, so small jitter during a tap is not treated as a
        // drag.
        if ((Math.abs(i - paramView.getTop()) > 5) || (Math.abs(j - paramView.getBottom()) > 5))
        {
          m = i;
          // Clamped to the top edge: a top of -10 becomes 0 with bottom at the view height.
          if (m < 0)
          {
            i = 0;
            j = paramView.getHeight() + 0;
          }
          else
          {
            i = m;
          }
          // Clamped to the bottom edge: with height 800 and view height 60, the top becomes 740.
          if (j > contentShowView.screenHeight)
          {
            j = contentShowView.screenHeight;
            i = j - paramView.getHeight();
          }
          paramView.layout(k, i, i1, j);
          contentShowView.menu.layout(n, i, i2, j);
          // The reference Y is updated only after a real move, so sub-threshold moves add up until
          // they pass 5 px.
          contentShowView.webviewtool_y = ((int)paramMotionEvent.getRawY());
          contentShowView.change = true;
        }
      }
      break;
    case MotionEvent.ACTION_UP: 
      // A release after any drag is not a tap and does not navigate.
      if (!contentShowView.change) {
        if (contentShowView.historyback.size() > 1) {
          contentShowView.back();
        } else {
          contentShowView.context.finish();
        }
      }
      contentShowView.canscroll = false;
      break;
    case MotionEvent.ACTION_DOWN: 
      contentShowView.webviewtool_y = ((int)paramMotionEvent.getRawY());
      contentShowView.canscroll = true;
      contentShowView.change = false;
    }
    // Returns false so the view still gets its normal touch handling.
    return false;
  }
}
