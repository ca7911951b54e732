package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location.BDLocation), which can't be
 * had here: one fix, in degrees, with its accuracy radius in metres and direction in degrees.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;

    public BDLocation(double latitude, double longitude, float radius, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDerect() {
        return direction;
    }
}
