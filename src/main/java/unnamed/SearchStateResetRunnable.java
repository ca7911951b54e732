/*
 * Keeps the view passed at construction, and each run resets that view's search state on whichever
 * thread runs it.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * The view's search-state reset (WeShopShopHomeView.resetSearchState) as a Runnable.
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
