package unnamed;

import cn.ralrotra.client3088934.view.CListGridImgTxtView;

/**
 * A {@link Loadable} interface for the {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} class
 */
public final class GridImgTxtDataListener implements Loadable {

	/**
	 * The {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} object
	 */
	private CListGridImgTxtView view;
	
	/**
	 * Create listener for the {@link cn.ralrotra.client3088934.view.CListGridImgTxtView} object
	 * @param listView
	 */
	public GridImgTxtDataListener(final CListGridImgTxtView listView) {
		super();
		view = listView;
	}

	/**
	 * Only the view is held. Each load reads that view's list again, so items added since the last
	 * load also show.
	 */
	@Override
	public final void load() {
		// The grid adapter is handed the view's whole item list each time data loads.
		CListGridImgTxtView.getGridAdapter(view).update(CListGridImgTxtView.getItemList(view));
	}

}
