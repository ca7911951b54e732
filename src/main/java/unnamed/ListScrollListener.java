/*
 * Pages a list in as the user scrolls to its end. When the last row shows on a list longer than
 * the screen, more pages remain and no load is running, it advances the page, shows the footer and
 * starts the load task without a reload.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListView;

public final class ListScrollListener implements ScrollCallback {
	
	private CListView view;

	public ListScrollListener(CListView listView) {
		view = listView;
	}
	
	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		
		if ((visibleCount < totalCount) && ((firstVisible + visibleCount) == totalCount)) {
			
			// Remembering firstVisible keeps repeated scroll callbacks at the same position from
			// starting the same page twice.
			if (firstVisible != CListView.getLastFirstVisible(view)) {
				CListView.setLastFirstVisible(view, firstVisible);
				
				if ((CListView.getPage(view) < CListView.getPageCount(view)) && (!CListView.isLoading(view))) {
					CListView.setReload(view, false);
					
					CListView.prepareNextPage(view);
					
					// 更新底部按钮状态
					CListView.getFooterView(view).setVisibility(View.VISIBLE);
					new Thread(CListView.getLoadTask(view)).start();
				}
			}
		}
        
	}
}
