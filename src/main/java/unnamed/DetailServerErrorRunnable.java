/*
 * Shows the page's error dialog with the status message of the stored detail result. DetailLoader
 * posts it when that status is not successful.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

final class DetailServerErrorRunnable
    implements Runnable
{

    DetailServerErrorRunnable(DetailLoader loader)
    {
        this.loader = loader;
    }

    public final void run()
    {
        WeShopOrderDetailPage.showErrorDialog(loader.page, WeShopOrderDetailPage.getHostActivity(loader.page), WeShopOrderDetailPage.getDetailResult(loader.page).status.message);
    }

    private DetailLoader loader;
}
