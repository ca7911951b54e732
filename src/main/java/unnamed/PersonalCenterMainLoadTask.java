/*
 * Fetches a main list page for the view. It then posts PersonalCenterMainApplyTask with the
 * response to the view's handler, or PersonalCenterMainErrorTask if the load fails.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterMainLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterMainLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      // Requests the page number currently stored on the view, with 20 entries per page, from the
      // request item's URL.
      PageResponse response = ApiClient.loadPage(WeShopPersonalCenterView.getHostContext(this.view), WeShopPersonalCenterView.getRequestItem(this.view).url, WeShopPersonalCenterView.getMainPage(this.view), 20);
      // Failure without an exception closes the progress dialog as an exception does.
      if (response.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterMainApplyTask(this, response));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterMainErrorTask(this));
    } catch (Exception e) {
      WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterMainErrorTask(this));
      e.printStackTrace();
    }
  }
}
