/*
 * Runs WeShopPersonalCenterView.reload on the view it was built with; it holds no other state.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterRefreshTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run() {
    WeShopPersonalCenterView.reload(this.view);
  }
}
