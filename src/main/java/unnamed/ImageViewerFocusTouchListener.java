/*
 * Hides the viewer overlay on every touch event, then gives the view focus on down and up if it
 * lacks it. Returning false leaves the touch to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
  implements View.OnTouchListener
{
  public ImageViewerFocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.overlay.hide();
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }

  private ImageViewerActivity activity;
}
