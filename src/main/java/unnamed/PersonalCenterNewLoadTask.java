package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Fetches the main page, with no kid parameter, 20 per page, and posts the result to the UI
 * handler.
 */
public final class PersonalCenterNewLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterNewLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      PageResponse response = ApiClient.loadPage(WeShopPersonalCenterView.getContextOf(this.view), WeShopPersonalCenterView.getRequestItem(this.view).url, WeShopPersonalCenterView.getMainPage(this.view), 20);
      // Failure without an exception closes the progress dialog as an exception does.
      if (response.result.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterNewApplyTask(this, response));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterNewErrorTask(this));
    } catch (Exception e) {
      WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterNewErrorTask(this));
      e.printStackTrace();
    }
  }
}
