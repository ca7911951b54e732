/*
 * Calls WeShopShopHomeView.refresh on the given view, so that a refresh can be posted or run as a
 * Runnable.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class ShopHomeRefreshRunnable implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeRefreshRunnable(WeShopShopHomeView shopHomeView) {
        super();
        this.view = shopHomeView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(this.view);
    }
}
