/*
 * Fetches a pictures page: the shared request URL with kid=2 appended, at the stored picture page
 * with 20 entries. It then posts PersonalCenterPicturesApplyTask or
 * PersonalCenterPicturesErrorTask to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

public final class PersonalCenterPicturesLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterPicturesLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      String url = WeShopPersonalCenterView.getRequestItem(this.view).url + "&kid=2";
      PageResponse response = ApiClient.loadPage(WeShopPersonalCenterView.getHostContext(this.view), url, WeShopPersonalCenterView.getPicturePage(this.view), 20);
      if (response.status.success) {
        // Unlike in the main and orders loads, page index, page count and allLoaded are written
        // here, on the thread running this task, before the apply task is posted.
        WeShopPersonalCenterView.setPicturePage(this.view, response.pageInfo.pageIndex);
        WeShopPersonalCenterView.setPicturePageCount(this.view, response.pageInfo.pageCount);
        // Only a last page sets allLoaded: index 2 of 2 sets it, and 1 of 2 clears it.
        if (WeShopPersonalCenterView.getPicturePage(this.view) == WeShopPersonalCenterView.getPicturePageCount(this.view))
          WeShopPersonalCenterView.getListView(this.view).allLoaded = true;
        else {
          WeShopPersonalCenterView.getListView(this.view).allLoaded = false;
        }
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterPicturesApplyTask(this, response));
      } else {
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterPicturesErrorTask(this));
      }
    }
    catch (Exception e)
    {
      // On an exception, as on an unsuccessful result, only the progress dialog is closed, on the UI thread.
      WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterPicturesErrorTask(this));
      e.printStackTrace();
    }
  }
}
