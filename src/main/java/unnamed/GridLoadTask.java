/*
 * Loads one page of grid data in the background and hands the outcome to the UI thread. It stores
 * the API result on the view, then posts a GridFailureTask when the result reports failure, or
 * asks the view to refresh. On any exception it closes the loading dialog, clears the loading flag
 * and posts a GridErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListGridView;

public final class GridLoadTask implements Runnable {
	final CListGridView view;

	public GridLoadTask(CListGridView gridView) {
		view = gridView;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(view, true);
		
		try {
			CListGridView.setData(view, ApiClient.loadGrid(CListGridView.getActivity(view),
					CListGridView.getRequestParams(view), "", CListGridView.getPage(view), 0, 
					CListGridView.getExtraParam(view)));
			
			// The first-load flag is cleared before the success check, so a failed response still
			// counts as a completed first load.
			CListGridView.setFirstLoad(view, false);

			if (!CListGridView.getData(view).result.success) {
				
				final ActionResult result = CListGridView.getData(view).result;
				final String text = CListGridView.getData(view).result.message;
				
				CListGridView.getHandler(view).post(new GridFailureTask(this, result, text));
			} else {
				CListGridView.postRefresh(view);
			}
		} catch (final Exception e) {
			CListGridView.getLoadingDialog(view).dismiss();
			CListGridView.setLoading(view, false);
			
			CListGridView.getHandler(view).post(new GridErrorRunnable(this, e));
		}
	}
}
