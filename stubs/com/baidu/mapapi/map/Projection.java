package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map.Projection), which can't be had
 * here: turns map points into screen pixels of its MapView and back. The map is drawn flat: at
 * zoom level z a degree is 256 * 2^z / 360 pixels, north up, the map's centre in the middle of the
 * view.
 */
public class Projection {

    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    double pixelsPerDegree() {
        return 256 * Math.pow(2, mapView.getZoomLevel()) / 360;
    }

    public Point toPixels(GeoPoint point, Point out) {
        if (out == null) {
            out = new Point();
        }
        GeoPoint center = mapView.getMapCenter();
        out.x = (int) Math.round(mapView.getWidth() / 2.0
                + (point.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * pixelsPerDegree());
        out.y = (int) Math.round(mapView.getHeight() / 2.0
                - (point.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * pixelsPerDegree());
        return out;
    }

    public GeoPoint fromPixels(int x, int y) {
        GeoPoint center = mapView.getMapCenter();
        return new GeoPoint(
                (int) Math.round(center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / pixelsPerDegree() * 1E6),
                (int) Math.round(center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / pixelsPerDegree() * 1E6));
    }
}
