package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Posted to show the status message from a response on the detail page.
 */
final class DetailRefreshTask implements Runnable {
    private DetailHost host;
    private OrderSubmitResponse item;

    DetailRefreshTask(DetailHost host, OrderSubmitResponse item) {
        this.host = host;
        this.item = item;
    }

    public final void run() {
        WeShopDetailPageView.refreshDetail(this.host.holder.view, WeShopDetailPageView.getActivity(this.host.holder.view), this.item.status.message);
    }
}
