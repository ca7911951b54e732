/*
 * Asks the orders view to load more once the last row comes into view.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/**
 * My orders' list scrolled to its last row: the next page loads.
 */
public final class MyOrderScrollListener implements AbsListView.OnScrollListener {

    private WeShopMyOrderView orderView;

    public MyOrderScrollListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Example: with first 8, visible 5 and total 13, the sum is 13 ≥ 13, so it fires. An empty
        // list never fires, and the check runs on every scroll callback while the end stays
        // visible.
        if (totalCount > 0 && firstVisible + visibleCount >= totalCount) {
            WeShopMyOrderView.loadMore(orderView);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
