/*
 * Reloads user info on a thread started by PersonalCenterResultHandler. It requests page 1 of the
 * request URL with 20 entries, stores the response's user info on the view, and posts
 * PersonalCenterReloadApplyTask. A failed or thrown load leaves everything unchanged.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

final class PersonalCenterReloadTask
  implements Runnable
{
  final PersonalCenterResultHandler handler;

  PersonalCenterReloadTask(PersonalCenterResultHandler handler)
  {
    this.handler = handler;
  }

  public final void run()
  {
    try
    {
      PageResponse response = ApiClient.loadPage(WeShopPersonalCenterView.getHostContext(this.handler.view), WeShopPersonalCenterView.getRequestItem(this.handler.view).url, 1, 20);
      if (response.status.success) {
        WeShopPersonalCenterView.setUserInfo(this.handler.view, response.userInfo);
        WeShopPersonalCenterView.getHandler(this.handler.view).post(new PersonalCenterReloadApplyTask(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
