/*
 * Loads one page of nearby shops on a worker thread, using the current keyword, the current page
 * number and a page size of 10. It uses the current area's id, or area id 0 when no area is
 * chosen. On success it takes the server's paging and appends the returned shops to the shared
 * list, so callers clear that list when restarting at page 1. AroundShopsLoadedRunnable clears the
 * loading flag set here.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopAroundView;

public final class LoadAroundShopsTask implements Runnable {
	private WeShopAroundView aroundView;
	
	public LoadAroundShopsTask(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final void run() {
		// The flag is set before the request so the scroll listener does not start a second page
		// load meanwhile.
		WeShopAroundView.setLoading(aroundView, true);
		try {
			if (WeShopAroundView.getCurrentArea(aroundView) != null) {
				WeShopAroundView.setShopResult(aroundView, ApiClient.fetchShopList(
						WeShopAroundView.getHostActivity(aroundView),
						WeShopAroundView.getCurrentArea(aroundView).id, WeShopAroundView
								.getKeyword(aroundView), WeShopAroundView.getCurrentPage(aroundView), 10));
			} else {
				WeShopAroundView.setShopResult(aroundView, ApiClient.fetchShopList(
						WeShopAroundView.getHostActivity(aroundView), 0, WeShopAroundView
								.getKeyword(aroundView), WeShopAroundView.getCurrentPage(aroundView), 10));
			}
			if (WeShopAroundView.getShopResult(aroundView).result.success) {
				WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getShopResult(aroundView).pageInfo.currentPage);
				WeShopAroundView.setPageCount(aroundView, WeShopAroundView
						.getShopResult(aroundView).pageInfo.pageCount);
				if (WeShopAroundView.getShopResult(aroundView) != null
						&& WeShopAroundView.getShopResult(aroundView).shops.size() > 0) {
					for (int i = 0; i < WeShopAroundView.getShopResult(aroundView).shops.size(); i++) {
						WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getShopResult(aroundView).
									shops.get(i));
					}
				}
			}
			// Called on success or failure, so the UI can report the status message; an exception
			// posts the failure instead.
			WeShopAroundView.notifyShopsLoaded(aroundView);
		} catch (Exception ex) {
			ex.printStackTrace();
			aroundView.post(new AroundShopsFailedRunnable(aroundView));
		}
	}

}
