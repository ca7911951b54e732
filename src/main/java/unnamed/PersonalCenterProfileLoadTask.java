/*
 * Loads personal info from the URL in the user info's detail and, on success, posts
 * PersonalCenterProfileApplyTask to the view's handler. An unsuccessful result or an exception
 * posts nothing, so the view is left as it was.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterProfileLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterProfileLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      PersonalInfoResult personalInfo = ApiClient.loadPersonalInfo(WeShopPersonalCenterView.getHostContext(this.view), WeShopPersonalCenterView.getUserInfo(this.view).detail.url);
      if (personalInfo.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterProfileApplyTask(this, personalInfo));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
