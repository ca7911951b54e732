package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * A {@link java.lang.Runnable} for the {@link unnamed.GMapLocateClickListener} class
 * <br/>
 * This class toggles showing the current location on the map
 * </br>
 */
final class GMapLocateTask implements Runnable {
		
	/**
	 * The outer class declaration
	 */
	private GMapLocateClickListener listener;
		
	/**
	 * Create the locate toggle action
	 * @param listener	The outer class
	 */
	GMapLocateTask(final GMapLocateClickListener listener) {
		this.listener = listener;
	}
		
	/**
	 * Turns the location display off, or turns it on and moves the camera to the last known location
	 */
	@Override
	public final void run() {
		// Each branch flips the map layer, button background, compass and the locating flag
		// together, so the four stay in step.
		if (CListGMapView.isLocating(listener.mapView)) {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.gmap_locate_off);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setLocating(listener.mapView, false);
		} else {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.gmap_locate_on);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setLocating(listener.mapView, true);
			// Locating is marked on before the settings check, so returning from the settings
			// screen leaves the toggle on without a camera move.
			if(!CListGMapView.isLocationEnabled(listener.mapView)) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				listener.mapView.startActivity(intent);
			} else {
				// The camera only moves when a connected location client has a last location;
				// otherwise location display turns on and the camera stays put.
				if (CListGMapView.getLocationClient(listener.mapView)!=null && CListGMapView.getLocationClient(listener.mapView).isConnected() && CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null) {
					// Zoom level 14 is fixed here regardless of the current zoom.
					CListGMapView.getMap(listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLongitude()), 14.0F));
				}
			}
		}
	}
}
