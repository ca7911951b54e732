package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's LocationData (com.baidu.mapapi.map.LocationData), which can't be
 * had here: the place a MyLocationOverlay shows (degrees; accuracy in metres, direction in degrees).
 */
public class LocationData {

    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
