/*
 * Watches touches on the page view. With auto-hide on, any touch event collapses a visible toolbar
 * and shows the floating home and share buttons, the reverse of a tap on the toolbar handle. Down
 * and up events also give the view focus if it lacks it, and returning false lets the view handle
 * the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.HtmlModeActivity;

final class HtmlModeFocusTouchListener
  implements View.OnTouchListener
{
  HtmlModeFocusTouchListener(HtmlModeInitializer initializer)
  {
    this.initializer = initializer;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((this.initializer.owner.activity.webModeInfo.autoHideToolbar) && (HtmlModeActivity.getToolbarLayout(this.initializer.owner.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbarLayout(this.initializer.owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getHomeButton(this.initializer.owner.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getShareButton(this.initializer.owner.activity).setVisibility(View.VISIBLE);
    }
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

  private HtmlModeInitializer initializer;
}
