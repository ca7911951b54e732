package com.baidu.mapapi.map;

import android.graphics.Canvas;

/**
 * Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map.Overlay), which can't be had
 * here: a layer of a MapView, drawn over the map in the order of the view's overlay list.
 */
public abstract class Overlay {

    abstract void draw(Canvas canvas, MapView mapView);
}
