package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's ItemizedOverlay (com.baidu.mapapi.map.ItemizedOverlay), which
 * can't be had here: a layer of markers. Each item is drawn as the marker drawable, its bounds
 * taken relative to the item's point on the screen. A tap on the map reaches onTap(point, view);
 * one on a marker then reaches onTap(index) with the item's index.
 */
public class ItemizedOverlay extends Overlay {

    private final Drawable marker;
    private final List<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
    }

    public void addItem(List items) {
        for (Object item : items) {
            this.items.add((OverlayItem) item);
        }
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(int index) {
        return false;
    }

    /**
     * A tap on the map: the topmost marker under it gets onTap(index).
     */
    public boolean onTap(GeoPoint point, MapView mapView) {
        Point tap = mapView.getProjection().toPixels(point, null);
        for (int i = items.size() - 1; i >= 0; i--) {
            Point at = mapView.getProjection().toPixels(items.get(i).getPoint(), null);
            Rect bounds = new Rect(marker.getBounds());
            bounds.offset(at.x, at.y);
            if (bounds.contains(tap.x, tap.y)) {
                return onTap(i);
            }
        }
        return false;
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        for (OverlayItem item : items) {
            Point at = mapView.getProjection().toPixels(item.getPoint(), null);
            canvas.save();
            canvas.translate(at.x, at.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
