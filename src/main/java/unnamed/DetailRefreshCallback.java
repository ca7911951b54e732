/*
 * Implements Loadable by passing the view's stored detail result to its base activity's
 * onResultLoaded, the same call that ends a page update.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

public final class DetailRefreshCallback implements Loadable {
    private CommodityDetailPageView view;

   public DetailRefreshCallback(CommodityDetailPageView commodityDetailPageView) {
       this.view = commodityDetailPageView;
   }

    @Override
    public final void load() {
        CommodityDetailPageView.getBaseActivity(this.view).onResultLoaded(CommodityDetailPageView.getDetailResult(this.view));
    }
}
