package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's OverlayItem (com.baidu.mapapi.map.OverlayItem), which can't be
 * had here: one marker's point, title and snippet.
 */
public class OverlayItem {

    private final GeoPoint point;
    private final String title;
    private final String snippet;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public GeoPoint getPoint() {
        return point;
    }
}
