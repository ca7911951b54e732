/*
 * Merges the page just loaded into the CListFullView's accumulated content or image rows and
 * refreshes the list. A refresh clears the old rows first. Page 1 installs a new adapter, while
 * later pages point the existing adapter at the grown list and notify it. It finishes by
 * completing the load and clearing the loading flag that the scroll listener checks before it
 * fetches another page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListFullView;

import java.util.ArrayList;

/**
 * A {@link java.lang.Runnable} for the {@link cn.ralrotra.client3088934.view.CListFullView} class
 */
public final class CListFullUpdateTask implements Runnable {
	/**
	 * The {@link cn.ralrotra.client3088934.view.CListFullView} object
	 */
	private CListFullView view;
	
	/**
	 * Create update task for the {@link cn.ralrotra.client3088934.view.CListFullView} object
	 * @param listView
	 */
	public CListFullUpdateTask(final CListFullView listView) {
		super();
		view = listView;
	}

	@Override
	public final void run() {
		// Hides the footer that the scroll listener shows while a further page loads.
		CListFullView.getLoadingFooter(view).setVisibility(View.GONE);

		// Clearing both lists lets the reloaded page replace the old rows instead of being
		// appended to them.
		if (CListFullView.isRefreshing(view)) {
			CListFullView.getContentItems(view).clear();
			CListFullView.getImageItems(view).clear();	
		} else {
			// When the last stored row is a footer item and there is a single page, the adapter is
			// pointed at the stored list and notified before new rows are added.
			if (CListFullView.getContentItems(view).size() > 0 && CListFullView.getContentItems(view).get(CListFullView.getContentItems(view).size()-1) instanceof ContentFooterItem && CListFullView.getPageCount(view) == 1) {
				ContentListAdapter adapter = (ContentListAdapter)CListFullView.getListView(view).getAdapter(); 		
				adapter.items = CListFullView.getContentItems(view);
				adapter.notifyDataSetChanged();
			}
			
			if (CListFullView.getImageItems(view).size() > 0 && CListFullView.getImageItems(view).get(CListFullView.getImageItems(view).size()-1) instanceof ImageFooterItem && CListFullView.getPageCount(view) == 1) {
				ImageItemListAdapter adapter = (ImageItemListAdapter)CListFullView.getListView(view).getAdapter(); 		
				adapter.items = CListFullView.getImageItems(view);
				adapter.notifyDataSetChanged();
			}
		}
		
		// Content rows take precedence: image rows are merged only when the page has no content
		// rows, and a page with neither leaves the list as it was.
		if (CListFullView.getPageData(view).contentItems.size() > 0) {
			for (ContentItem item : (ArrayList<ContentItem>) CListFullView.getPageData(view).contentItems) {
				CListFullView.getContentItems(view).add(item);
			}
			
			if (CListFullView.getPageIndex(view) > 1) {
				try {
					ContentListAdapter adapter = (ContentListAdapter)CListFullView.getListView(view).getAdapter(); 		
					adapter.items = CListFullView.getContentItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}				
			} else {
				CListFullView.getListView(view).setAdapter(new ContentListAdapter(view, CListFullView.getHostContext(view), CListFullView.getPlaceholder(view), CListFullView.getContentItems(view)));
			} 
		} else if (CListFullView.getPageData(view).imageItems.size() > 0) {
			for (ImageItem item : (ArrayList<ImageItem>) CListFullView.getPageData(view).imageItems) {
				CListFullView.getImageItems(view).add(item);
			}
			
			if (CListFullView.getPageIndex(view) > 1) {
				try {
					ImageItemListAdapter adapter = (ImageItemListAdapter)CListFullView.getListView(view).getAdapter(); 		
					adapter.items = CListFullView.getImageItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
				
			} else {
				CListFullView.getListView(view).setAdapter(new ImageItemListAdapter(view, CListFullView.getHostContext(view), CListFullView.getPlaceholder(view), CListFullView.getImageItems(view)));
			} 
		}

		// Loading stays true until this point, so no second page starts while rows are being
		// merged.
		CListFullView.completeLoad(view);
		CListFullView.setLoading(view, false);
	}

}
