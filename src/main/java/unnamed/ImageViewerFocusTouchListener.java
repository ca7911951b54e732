package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
  implements View.OnTouchListener
{
  public ImageViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Hides the overlay, and on down or up also claims focus; the touch is never consumed.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.overlay.hide();
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }

  private ImageViewerActivity activity;
}
