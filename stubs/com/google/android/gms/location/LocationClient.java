package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for Google Play services' LocationClient (com.google.android.gms.location.LocationClient),
 * which can't be had here. Its last location, once connected, is the app's setting "location"
 * (shared preferences "settings") as "latitude,longitude", by default the fixed point
 * DEFAULT_LOCATION (in the centre of the stand-in server's map data); an empty setting is no fix yet.
 */
public class LocationClient {

    public static final String DEFAULT_LOCATION = "39.9087,116.3975";

    private final Context context;
    private boolean connected;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Location getLastLocation() {
        // Gives null when not connected, where Play services throws IllegalStateException.
        if (!connected) {
            return null;
        }
        String[] place = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("location", DEFAULT_LOCATION).split(",");
        if (place.length < 2) {
            return null;
        }
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(place[0].trim()));
        location.setLongitude(Double.parseDouble(place[1].trim()));
        return location;
    }
}
