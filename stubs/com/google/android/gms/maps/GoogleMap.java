package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's GoogleMap (com.google.android.gms.maps.GoogleMap), which can't
 * be had here: the camera, the markers and the my-location layer of a MapView. A camera animation
 * is made at once.
 */
public final class GoogleMap {

    private final MapView mapView;
    private final UiSettings uiSettings;
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    boolean myLocationEnabled;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
        uiSettings = new UiSettings(mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    /**
     * Returns no Marker, unlike the Google Maps SDK's addMarker, which returns the one added.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        mapView.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }
}
