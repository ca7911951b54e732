package unnamed;

import cn.ralrotra.client3088934.view.CListFullView;

/**
 * A {@link java.lang.Runnable} for the {@link cn.ralrotra.client3088934.view.CListFullView} class
 * <br/>
 * This class loads the list data using {@link ApiClient}
 * </br>
 */
public final class CListFullLoadTask implements Runnable {
	/**
	 * The {@link cn.ralrotra.client3088934.view.CListFullView} object
	 */
	final CListFullView view;
	
	/**
	 * Create load task for the {@link cn.ralrotra.client3088934.view.CListFullView} object
	 * @param listView
	 */
	public CListFullLoadTask(final CListFullView listView) {
		super();
		view = listView;
	}

	@Override
	public final void run() {
		// The flag is set at once so scroll listeners do not start a second load.
		CListFullView.setLoading(view, true);

		try {
			// The page index is read when the request starts, so it must be raised before this
			// task runs.
			CListFullView.setPageData(view, ApiClient.loadList(CListFullView.getHostContext(view), CListFullView.getActionItem(view), "", CListFullView.getPageIndex(view), 0, CListFullView.getActionParam(view)));
			// The initial flag clears even when the server reports failure.
			CListFullView.setInitial(view, false);
			
			if (!CListFullView.getPageData(view).result.success) {
				ActionResult result = CListFullView.getPageData(view).result;
				String text = CListFullView.getPageData(view).result.message; 
				// Building the UI for a failure happens on the UI handler, since this runs on a
				// worker thread.
				CListFullView.getUiHandler(view).post(new CListFullEmptyTask(this, result, text));
			} else {
				CListFullView.postUpdate(view);
			}
		} catch (Exception e) {
			// On an exception the flag clears here because the update task, which clears it
			// otherwise, never runs.
			CListFullView.setLoading(view, false);
			CListFullView.getUiHandler(view).post(new CListFullErrorTask(this, e));
		}
	}
}
