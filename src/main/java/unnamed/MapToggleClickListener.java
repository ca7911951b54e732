/*
 * A click posts a MapToggleTask to the view's handler; that task reads view to switch locating on
 * or off.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListMapView;

public final class MapToggleClickListener implements View.OnClickListener {

	final CListMapView view;
	
	public MapToggleClickListener(CListMapView mapView) {
		view = mapView;
	}
	
	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(view).post(new MapToggleTask(this));
	}
}
