package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK's UiSettings (com.google.android.gms.maps.UiSettings), which
 * can't be had here: whether the map shows its compass.
 */
public final class UiSettings {

    private final MapView mapView;
    /**
     * False by default here; the Google Maps SDK enables the compass by default.
     */
    boolean compassEnabled;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        mapView.invalidate();
    }
}
