/*
 * load resumes the shared map view; the constructor argument is not kept.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListMapView;

public final class MapResumeListener implements Loadable {

	public MapResumeListener(CListMapView mapView) {
	}
	
	@Override
	public final void load() {
		CListMapView.getMapView().onResume();
	}
}
