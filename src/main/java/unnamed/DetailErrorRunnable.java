/*
 * Shows the detail page's error dialog with an exception's message. DetailLoader posts it to the
 * page's handler, so the dialog opens on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

final class DetailErrorRunnable
    implements Runnable
{

    DetailErrorRunnable(DetailLoader loader, Exception error)
    {
        this.loader = loader;
        this.error = error;
    }

    public final void run()
    {
        WeShopOrderDetailPage.showErrorDialog(loader.page, WeShopOrderDetailPage.getHostActivity(loader.page), error.getMessage());
    }

    private DetailLoader loader;
    private Exception error;
}
