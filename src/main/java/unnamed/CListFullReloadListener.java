package unnamed;

import cn.ralrotra.client3088934.view.CListFullView;

/**
 * The {@link StateCallback} interface for the {@link cn.ralrotra.client3088934.view.CListFullView} class
 */
public final class CListFullReloadListener implements StateCallback {

	/**
	 * The {@link cn.ralrotra.client3088934.view.CListFullView} object
	 */
	private CListFullView view;
	
	public CListFullReloadListener(final CListFullView listView) {
		super();
		this.view = listView;
	}

	@Override
	public final void onReload() {
		// Reload is delegated to the view.
		CListFullView.reload(view);
	}

}
