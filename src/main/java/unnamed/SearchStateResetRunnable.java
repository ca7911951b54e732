package unnamed;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * Posts a search-state reset back into the view as a Runnable.
 */
public final class SearchStateResetRunnable implements Runnable {
    private WeShopShopHomeView view;

    public SearchStateResetRunnable(WeShopShopHomeView parentView) {
        this.view = parentView;
    }

    public final void run() {
        WeShopShopHomeView.resetSearchState(view);
    }
}
