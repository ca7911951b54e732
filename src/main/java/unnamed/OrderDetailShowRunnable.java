package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

/**
 * The order's detail is in: the page shows it (on the UI thread).
 */
public final class OrderDetailShowRunnable implements Runnable {

    private WeShopOrderDetailPage page;

    /**
     * Meant to be posted to the UI thread, because showDetail updates the page's views.
     */
    public OrderDetailShowRunnable(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        WeShopOrderDetailPage.showDetail(page);
    }
}
