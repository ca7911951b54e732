/*
 * Receives location fixes and copies latitude, longitude, radius (as accuracy) and direction into
 * the view's shared location data. It then feeds that data to the location overlay, refreshes the
 * map and animates it to the fix, passing a handler message with what set to 1. POI callbacks are
 * ignored.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {

	private CListMapView view;
	
	public MapLocationListener(CListMapView mapView) {
		view = mapView;
	}
	
	@Override
	public final void onReceiveLocation(BDLocation location) {
			// A null fix is dropped, leaving the previous location data in place.
			if (location != null) {
				CListMapView.getLocationData(view).latitude = location.getLatitude();
				CListMapView.getLocationData(view).longitude = location.getLongitude();
				CListMapView.getLocationData(view).accuracy = location.getRadius();
				CListMapView.getLocationData(view).direction = location.getDerect();
				
				CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
				CListMapView.getMapView().refresh();
				
				//位移
				CListMapView.getMapController(view).animateTo(
						new GeoPoint((int) (CListMapView.getLocationData(view).latitude*1E6), 
								(int)(CListMapView.getLocationData(view).longitude*1E6)), 
								CListMapView.getHandler(view).obtainMessage(1));
			}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
