package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog after a failed main-page load.
 */
final class PersonalCenterNewErrorTask
  implements Runnable
{
  private PersonalCenterNewLoadTask loadTask;

  PersonalCenterNewErrorTask(PersonalCenterNewLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
  }
}
