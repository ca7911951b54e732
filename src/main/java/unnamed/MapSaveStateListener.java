/*
 * Saves the shared map view's instance state into the given bundle; the constructor argument is
 * not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3088934.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback {
	
	public MapSaveStateListener(CListMapView mapView) {
	}
	
	@Override
	public final void onSaveState(Bundle bundle) {
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
