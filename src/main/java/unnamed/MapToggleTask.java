/*
 * Flips the view's locating flag and applies the new state. On, it starts the location client if
 * needed, applies the options, requests a fix, enables the compass and swaps the button
 * background. Off, it stops a running client and disables the compass.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListMapView;

final class MapToggleTask implements Runnable {

	private MapToggleClickListener listener;
	
	MapToggleTask(MapToggleClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		// The flag is flipped first, so the branch below reads the new state.
		CListMapView.setLocating(listener.view, !CListMapView.isLocating(listener.view));
		
		if (CListMapView.isLocating(listener.view)) {
			if (!CListMapView.getLocationClient(listener.view).isStarted()) {
				CListMapView.getLocationClient(listener.view).start();
			}
			CListMapView.applyLocationOption(listener.view);
			CListMapView.getLocationClient(listener.view).requestLocation();
			CListMapView.getLocationOverlay(listener.view).enableCompass();
			
			CListMapView.getLocateButton(listener.view).setBackgroundResource(R.drawable.data_end);
		} else {
			if (CListMapView.getLocationClient(listener.view).isStarted()) {
				CListMapView.getLocationClient(listener.view).stop();
			}
			CListMapView.getLocationOverlay(listener.view).disableCompass();
			
			CListMapView.getLocateButton(listener.view).setBackgroundResource(R.drawable.data);
		}
	}
}
