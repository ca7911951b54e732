/*
 * Posted by PersonalCenterOrdersLoadTask when an orders load fails or throws; it dismisses the
 * progress dialog and leaves the orders state untouched.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterOrdersErrorTask
  implements Runnable
{
  private PersonalCenterOrdersLoadTask loadTask;

  PersonalCenterOrdersErrorTask(PersonalCenterOrdersLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
  }
}
