/*
 * Watches scrolling for the CListFullView and, once the last row comes into view, starts loading
 * the next page on a background thread. It reads and updates the view's page index, loading flag
 * and last-seen position through its static accessors.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListFullView;

/**
 * A {@link ScrollCallback} for the {@link cn.ralrotra.client3088934.view.CListFullView} class
 */
public final class CListFullScrollListener implements ScrollCallback {

	/**
	 * The {@link cn.ralrotra.client3088934.view.CListFullView} object
	 */
	private CListFullView view;
	
	public CListFullScrollListener(final CListFullView listView) {
		super();
		view = listView;
	}

	@Override
	public final void onScroll(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// Example: with 20 rows, 5 visible and the first at 15, 15 + 5 = 20, so the bottom is
		// reached. Recording 15 stops later events at the same spot from firing again.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastVisibleItem(view)){   //判断滚动是否到底
			CListFullView.setLastVisibleItem(view, firstVisibleItem);
			
			if (CListFullView.getPageIndex(view) < CListFullView.getPageCount(view) && !CListFullView.isLoading(view)) {
				CListFullView.setRefreshing(view, false);
				CListFullView.increasePage(view);
				// Loading is set before the thread starts, so a scroll event that arrives
				// meanwhile fails the isLoading check.
				CListFullView.setLoading(view, true);
				CListFullView.getLoadingFooter(view).setVisibility(View.VISIBLE);
				(new Thread(CListFullView.getLoadTask(view))).start();
			}
		}
	}

}
