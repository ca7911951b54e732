package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's MapController (com.baidu.mapapi.map.MapController), which can't
 * be had here: sets its MapView's centre and zoom level and whether taps reach its overlays. An
 * animated move is made at once, then its message is sent.
 */
public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public int setZoom(int level) {
        mapView.zoom = Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, level));
        mapView.refresh();
        return mapView.zoom;
    }

    public boolean zoomIn() {
        int before = mapView.zoom;
        return setZoom(before + 1) != before;
    }

    public boolean zoomOut() {
        int before = mapView.zoom;
        return setZoom(before - 1) != before;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
        mapView.refresh();
    }

    public void animateTo(GeoPoint point, Message done) {
        setCenter(point);
        if (done != null) {
            done.sendToTarget();
        }
    }

    public void enableClick(boolean enabled) {
        mapView.clickEnabled = enabled;
    }
}
