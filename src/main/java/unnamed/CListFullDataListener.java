package unnamed;

import cn.ralrotra.client3088934.view.CListFullView;

/**
 * A {@link Loadable} interface for the {@link cn.ralrotra.client3088934.view.CListFullView} class
 */
public final class CListFullDataListener implements Loadable {

	/**
	 * The {@link cn.ralrotra.client3088934.view.CListFullView} object
	 */
	private CListFullView view;
	
	public CListFullDataListener(final CListFullView listView) {
		super();
		this.view = listView;
	}

	@Override
	public final void load() {
		// Finishing the load is delegated to the view.
		CListFullView.completeLoad(view);
	}

}
