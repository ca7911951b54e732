package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's LatLng (com.google.android.gms.maps.model.LatLng), which can't
 * be had here: a point in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given, unlike the Google Maps SDK's LatLng, which clamps latitude to -90..90 and
        // wraps longitude into -180..180.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
