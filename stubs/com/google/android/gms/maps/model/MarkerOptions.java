package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's MarkerOptions (com.google.android.gms.maps.model.MarkerOptions),
 * which can't be had here: a marker's point and title.
 */
public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
