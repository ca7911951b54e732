/*
 * Implements StateCallback so that onReload reloads the commodity detail view, using that view's
 * own base activity as the context.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

public final class DetailStateCallback implements StateCallback {

    private CommodityDetailPageView view;

    public DetailStateCallback(CommodityDetailPageView commodityDetailPageView) {
        this.view = commodityDetailPageView;
    }

    @Override
    public final void onReload() {
        CommodityDetailPageView.reload(this.view, CommodityDetailPageView.getBaseActivity(this.view));
    }
}
