/*
 * Loads the order detail for the host activity's user on a background thread and stores it on the
 * page. Failures, whether a failed status or a thrown exception, are posted to the page's handler
 * as error dialogs.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

public final class DetailLoader
    implements Runnable
{

    public DetailLoader(WeShopOrderDetailPage page)
    {
        this.page = page;
    }

    public final void run()
    {
        try
        {
            // The result is stored before its status is read, because both the check and
            // DetailServerErrorRunnable read it back from the page.
            WeShopOrderDetailPage.setDetailResult(page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getHostActivity(page), WeShopOrderDetailPage.getHostActivity(page).userInfo.userId));
            if (!WeShopOrderDetailPage.getDetailResult(page).status.success)
            {
                WeShopOrderDetailPage.getHandler(page).post(new DetailServerErrorRunnable(this));
            } else
            {
                // This call runs directly on the background thread rather than being posted, and
                // an exception thrown from it also ends in the error dialog.
                page.onDetailLoaded();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            WeShopOrderDetailPage.getHandler(page).post(new DetailErrorRunnable(this, exception));
        }
    }

    final WeShopOrderDetailPage page;
}
