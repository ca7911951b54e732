package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3088934.view.CListGridImgTxtView;

/**
 * A {@link android.widget.AbsListView.OnScrollListener} object for the {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} class
 * <br/>
 * This class loads more data into the {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} when user scrolls to the end
 * </br>
 */
public final class GridImgTxtScrollListener implements AbsListView.OnScrollListener {
	
	/**
	 * The {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} object
	 */
	private CListGridImgTxtView view;
	
	/**
	 * Create new OnScrollListener for the {@link cn.ralrotra.client3088934.view.CListGridImgTxtView}
	 * @param listView
	 */
	public GridImgTxtScrollListener(final CListGridImgTxtView listView) {
		super();
		view = listView;
	}

	/**
	 * This method is not implemented
	 */
	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
		
	}

	@Override
	public final void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) { 
		// All conditions are in one test, unlike the full-view listener, so the last visible item
		// is only stored when a load actually starts.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastVisibleItem(view)   //判断滚动是否到底
				&& CListGridImgTxtView.getPageIndex(view) < CListGridImgTxtView.getPageCount(view) && !CListGridImgTxtView.isLoading(view)) {
			// Storing this position keeps further scroll callbacks at the same bottom from
			// starting a second load.
			CListGridImgTxtView.setLastVisibleItem(view, firstVisibleItem);
			CListGridImgTxtView.setRefreshing(view, false);
			// The page index is raised before the thread starts, because the load task reads it to
			// choose the page.
			CListGridImgTxtView.increasePage(view);
			// A progress dialog, not a footer, shows the grid's load.
			CListGridImgTxtView.getProgressDialog(view).show();
			(new Thread(CListGridImgTxtView.getLoadTask(view))).start();
		}
	}

}
