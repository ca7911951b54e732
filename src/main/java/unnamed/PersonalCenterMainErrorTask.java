/*
 * Posted by PersonalCenterMainLoadTask when loading fails or throws; it dismisses the progress
 * dialog and changes nothing else.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterMainErrorTask
  implements Runnable
{
  private PersonalCenterMainLoadTask loadTask;

  PersonalCenterMainErrorTask(PersonalCenterMainLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
  }
}
