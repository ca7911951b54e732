package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListGMapView;

/**
 * An {@link android.view.View.OnClickListener} for the locate button of the {@code CListGMapView} class
 */
public final class GMapLocateClickListener implements View.OnClickListener {

	/**
	 * The {@link cn.ralrotra.client3088934.view.CListGMapView} parent view
	 */
	final CListGMapView mapView;

	/**
	 * Create listener for the {@link cn.ralrotra.client3088934.view.CListGMapView}
	 * @param view
	 */
	public GMapLocateClickListener(final CListGMapView view) {
		mapView = view;
	}

	/**
	 * When user clicks locate button, hide/show the current location with the action of toggling
	 */
	@Override
	public final void onClick(final View view) {
		// The toggle runs as a posted task on the view's handler rather than inline, so it
		// executes on that handler's thread after the click returns.
		mapView.handler.post(new GMapLocateTask(this));
	}

}
