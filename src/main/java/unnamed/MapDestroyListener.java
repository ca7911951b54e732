/*
 * On destroy, stops the view's location client when one exists, then destroys the shared map view.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback {

	private CListMapView view;
	
	public MapDestroyListener(CListMapView mapView) {
		view = mapView;
	}
	
	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(view) != null) {
			CListMapView.getLocationClient(view).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
