/*
 * Fetches one page of the evaluations tab and posts the outcome to the view's handler. The URL is
 * the view's request URL with kid=3 added, and the page asked for is the view's current evaluation
 * page. A successful page goes to PersonalCenterEvaluationsApplyTask, anything else to
 * PersonalCenterEvaluationsErrorTask.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterEvaluationsLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterEvaluationsLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run() {
    try {
      String url = WeShopPersonalCenterView.getRequestItem(this.view).url + "&kid=3";
      PageResponse response = ApiClient.loadPage(WeShopPersonalCenterView.getHostContext(this.view), url, WeShopPersonalCenterView.getEvaluationPage(this.view), 20);
      // An unsuccessful result closes the progress dialog as an exception does.
      if (response.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterEvaluationsApplyTask(this, response));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterEvaluationsErrorTask(this));
    }
    catch (Exception e) {
      // A thrown load takes the same path as a refused one.
      WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterEvaluationsErrorTask(this));
      e.printStackTrace();
    }
  }
}
