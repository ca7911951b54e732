package unnamed;

import cn.ralrotra.client3088934.view.CListFullView;

/**
 * The {@link StateCallback} interface for {@link cn.ralrotra.client3088934.view.CListFullView} class
 * <br/>
 * This interface reloads the {@link cn.ralrotra.client3088934.view.CListFullView} object
 * </br>
 */
public final class CListFullRetryListener implements StateCallback {

	/**
	 * The {@link cn.ralrotra.client3088934.view.CListFullView} object
	 */
	private CListFullView view;
	
	/**
	 * Create the {@link cn.ralrotra.client3088934.view.CListFullView} with a retry action
	 * @param listView
	 */
	public CListFullRetryListener(final CListFullView listView) {
		super();
		view = listView;
	}

	@Override
	public final void onReload() {
		// Retry performs the same reload as the reload listener.
		CListFullView.reload(view);
	}

}
