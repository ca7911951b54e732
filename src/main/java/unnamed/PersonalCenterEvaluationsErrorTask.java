/*
 * Runs with a PersonalCenterEvaluationsLoadTask, whose view it reads; running it only dismisses
 * that view's progress dialog.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterEvaluationsErrorTask
  implements Runnable
{
  private PersonalCenterEvaluationsLoadTask loadTask;

  PersonalCenterEvaluationsErrorTask(PersonalCenterEvaluationsLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  public final void run() {
    WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
  }
}
