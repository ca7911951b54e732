/*
 * Reacts to scrolling of the nearby-shops list. While a scroll is in progress, it hides the search
 * box cursor and restores the hint and icon if the box is empty. When the last item comes into
 * view, it starts loading the next page, but only if one remains and no load is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * 周边页面列表滚动侦听器
 */
public final class AroundScrollListener implements ScrollCallback {
	private WeShopAroundView aroundView;
	
	public AroundScrollListener(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getListConfig(aroundView).scrollState);
		if (WeShopAroundView.getListConfig(aroundView).scrollState > 0) {
			WeShopAroundView.getSearchBox(aroundView).setCursorVisible(false);
			if (WeShopAroundView.getSearchBox(aroundView).getText().toString().equals("")) {
				WeShopAroundView.getSearchBox(aroundView).setHint(R.string.search_shops_hint);
				// The icon shows only with the hint, when the box is empty.
				WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
			}
		}
		// Triggers only when the list is longer than the screen, the last item is visible and the
		// first visible index differs from the last trigger, so one end position fires at most
		// once. For example, with 10 items, a first visible index of 6 and 4 visible gives 6 + 4 =
		// 10.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != WeShopAroundView.getLastVisibleIndex(aroundView)) {
			WeShopAroundView.setLastVisibleIndex(aroundView, firstVisibleItem);
			if (WeShopAroundView.getCurrentPage(aroundView) < WeShopAroundView.getPageCount(aroundView)
					&& !WeShopAroundView.isLoading(aroundView)) {
				WeShopAroundView.setFirstLoad(aroundView, false);
				WeShopAroundView.nextPage(aroundView);
				new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
			}
		}
	}
}
