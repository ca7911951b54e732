/*
 * Applies freshly loaded grid data on the UI thread. On reload it empties both item lists, then
 * builds or updates the tabs and appends the new content items, or the new image items when there
 * are no content items, to the view's lists. Page 1 installs a new adapter over those lists, and
 * later pages point the current adapter at the grown list and notify it. Last, it clears the
 * loading flag, reports the data to the activity and dismisses the loading dialog.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGridView;

import java.util.ArrayList;

public final class GridRefreshTask implements Runnable {
	
	private CListGridView view;
	
	public GridRefreshTask(CListGridView gridView) {
		view = gridView;
	}

	@Override
	public final void run() {
		if (CListGridView.isReload(view)) {
			CListGridView.getContentItems(view).clear();
			CListGridView.getImageItems(view).clear();
		}
		
		// Tabs are built afresh only when both lists are empty, which is always true right after a
		// reload cleared them; otherwise the existing tabs are updated.
		if (CListGridView.getContentItems(view).size() > 0 || CListGridView.getImageItems(view).size() > 0) {
			CListGridView.updateTabs(view, CListGridView.getData(view).tabs);
		} else {
			view.initTabs(CListGridView.getData(view).tabs);
		}
		
		if (CListGridView.getData(view).contentItems.size() > 0) {
			for (ContentItem item : (ArrayList<ContentItem>) CListGridView.getData(view).contentItems) {
				CListGridView.getContentItems(view).add(item);
			}
			
			// Later pages reuse the installed adapter; a wrong adapter type or a null adapter
			// throws here, and the catch leaves the grid as it was.
			if (CListGridView.getPage(view) > 1) {
				try {
					ItemGridAdapter adapter = (ItemGridAdapter) CListGridView.getGridView(view).getAdapter();
					adapter.items = CListGridView.getContentItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListGridView.getGridView(view).setAdapter(
						new ItemGridAdapter(view,
								CListGridView.getActivity(view)));
			}
		} else {
			if (CListGridView.getData(view).imageItems.size() > 0) {
				for (ImageItem item : (ArrayList<ImageItem>) CListGridView.getData(view).imageItems) {
					CListGridView.getImageItems(view).add(item);
				}
				
				if (CListGridView.getPage(view) > 1) {
					try {
						ImageGridAdapter adapter = (ImageGridAdapter) CListGridView.getGridView(view).getAdapter();
						adapter.items = CListGridView.getImageItems(view);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {}
				} else {
					CListGridView.getGridView(view).setAdapter(
							new ImageGridAdapter(view, CListGridView.getActivity(view)));
				}
			}
		}
		
		CListGridView.setLoading(view, false);
		
		CListGridView.getActivity(view).onDataLoaded(CListGridView.getData(view));
		CListGridView.getLoadingDialog(view).dismiss();
	}
}
