/*
 * Posted by PersonalCenterPicturesLoadTask when a pictures load fails or throws; running it only
 * dismisses the view's progress dialog.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterPicturesErrorTask
  implements Runnable
{
  private PersonalCenterPicturesLoadTask loadTask;

  PersonalCenterPicturesErrorTask(PersonalCenterPicturesLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
  }
}
