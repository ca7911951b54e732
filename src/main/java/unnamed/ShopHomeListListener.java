package unnamed;

import cn.ralrotra.client3088934.component.XListView;
import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * The shop home's goods list: a pull refreshes the goods, its end loads the next page.
 */
public final class ShopHomeListListener implements XListView.IXListViewListener {

    private WeShopShopHomeView view;

    public ShopHomeListListener(WeShopShopHomeView view) {
        this.view = view;
    }

    public void onRefresh() {
        // Runs the refresh directly on the calling thread instead of posting it.
        new ShopHomeRefreshRunnable(view).run();
    }

    public void onLoadMore() {
        // The view keeps the paging state.
        view.loadNextPage();
    }
}
