/*
 * Applies a finished shop load to the nearby-shops screen. On success, it copies paging when the
 * result has it, attaches a new adapter on the first load or refreshes the existing one, and
 * passes the navigation to the host activity. On failure, it shows the result's message. Either
 * way it clears the loading flag, which lets another page load start.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * 周边页面中加载店家信息完成的Runnable
 */
public final class AroundShopsLoadedRunnable implements Runnable {
	private WeShopAroundView aroundView;
	
	public AroundShopsLoadedRunnable(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final void run() {
		ApiClient.logDebug("ZhuiDebug", "aroundShops.size()="
				+ WeShopAroundView.getShops(aroundView).size());
		if (WeShopAroundView.getShopResult(aroundView).result.success) {
			if (WeShopAroundView.getShopResult(aroundView).pageInfo != null) {
				WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getShopResult(aroundView).pageInfo.currentPage);
				WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getShopResult(aroundView).pageInfo.pageCount);
			}
			// The adapter wraps the shared shops list, so later loads only need
			// notifyDataSetChanged.
			if (WeShopAroundView.getShopAdapter(aroundView) == null) {
				WeShopAroundView.setShopAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getListConfig(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getShopListView(aroundView)));
				WeShopAroundView.getShopListView(aroundView).setAdapter(WeShopAroundView.getShopAdapter(aroundView));
			} else {
				WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.getHostActivity(aroundView).setNavigation(WeShopAroundView.getShopResult(aroundView).navigation);
		} else {
			WeShopAroundView.showMessage(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getShopResult(aroundView).result.message);
		}
		WeShopAroundView.setLoading(aroundView, false);
	}
}
