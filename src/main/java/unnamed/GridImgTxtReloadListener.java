package unnamed;

import cn.ralrotra.client3088934.view.CListGridImgTxtView;

/**
 * A {@link StateCallback} interface for the {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} class
 */
public final class GridImgTxtReloadListener implements StateCallback {

	/**
	 * The {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} object
	 */
	private CListGridImgTxtView view;
	
	/**
	 * Create the reload listener for the {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} object
	 * @param listView
	 */
	public GridImgTxtReloadListener(final CListGridImgTxtView listView) {
		super();
		// The view is fixed at construction, so every reload goes to the same grid view.
		view = listView;
	}

	@Override
	public final void onReload() {
		// Reload is delegated entirely to the grid view.
		CListGridImgTxtView.reload(view);
	}

}
