package unnamed;

import cn.ralrotra.client3088934.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * On the UI thread once the Google-style map's items are in: a marker for each item with a place,
 * the camera on the first of them; or, where the load failed, its message.
 */
public final class GMapMarkersTask implements Runnable {

    private CListGMapView view;
    private String failure;

    public GMapMarkersTask(CListGMapView mapView, String failure) {
        view = mapView;
        this.failure = failure;
    }

    @Override
    public final void run() {
        // The loading dialog closes whether the load failed or not.
        CListGMapView.getLoadingDialog(view).dismiss();
        if (failure != null) {
            ActionLauncher.showError(view, failure, null);
            return;
        }
        boolean first = true;
        for (Object item : CListGMapView.getData(view).contentItems) {
            MapItem place = ((ContentItem) item).detail.mapItem;
            // Items with an empty latitude or longitude get no marker; any other string must parse
            // as a double.
            if (place.latitude.equals("") || place.longitude.equals("")) {
                continue;
            }
            LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
            CListGMapView.getMap(view).addMarker(new MarkerOptions().position(point).title(place.title));
            // Only the first placed item moves the camera, at zoom 14.
            if (first) {
                CListGMapView.getMap(view).moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14.0F));
                first = false;
            }
        }
    }
}
