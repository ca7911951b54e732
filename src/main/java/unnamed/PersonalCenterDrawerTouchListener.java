/*
 * Turns touches on the personal center list into a pull-down drawer. While the list reports a
 * negative pull distance, each move shifts the header's top margin, and the refresh hint appears
 * once the pull passes 100. On release the code either starts a refresh or hides the hint, and
 * then DrawerSlideTask runs with the header's current offset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterDrawerTouchListener
  implements View.OnTouchListener
{
  private WeShopPersonalCenterView view;

  public PersonalCenterDrawerTouchListener(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final boolean onTouch(View v, MotionEvent event) {
    // releasing after pulling more than 100 down starts a refresh
    if (event.getAction() == MotionEvent.ACTION_UP)
      if (WeShopPersonalCenterView.getListView(this.view).distance < -100)
        WeShopPersonalCenterView.startRefresh(this.view);
      else {
        WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.GONE);
      }
    // The cast needs the header to sit in a LinearLayout; the params object is changed in place
    // and set back so the layout updates.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderLayout(this.view).getLayoutParams();
    // While moving, the header margin follows half the pull, so -200 moves it up to 150dp minus
    // 100px.
    if ((WeShopPersonalCenterView.getListView(this.view).distance < 0) && (event.getAction() == MotionEvent.ACTION_MOVE)) {
      if (WeShopPersonalCenterView.getListView(this.view).distance < -100)
        WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.VISIBLE);
      layoutParams.setMargins(0, -(BitmapUtil.dipToPx(WeShopPersonalCenterView.getHostContext(this.view), 150.0F) + WeShopPersonalCenterView.getListView(this.view).distance / 2), 0, 0);
      WeShopPersonalCenterView.getHeaderLayout(this.view).setLayoutParams(layoutParams);
    } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
      // Offset is how far the header sits below its fully hidden position. With 150dp at 300px and
      // a top margin of -250, it is 50, and that goes to DrawerSlideTask together with -10.
      int offset = BitmapUtil.dipToPx(WeShopPersonalCenterView.getHostContext(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderLayout(this.view).getLayoutParams()).topMargin);
      new DrawerSlideTask(this.view).execute(new Integer[] { Integer.valueOf(offset), Integer.valueOf(-10) });
    }
    // Returning false leaves the event unconsumed, so the list view still handles it.
    return false;
  }
}
