package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's MyLocationOverlay (com.baidu.mapapi.map.MyLocationOverlay),
 * which can't be had here: the device's place as a dot within a circle of its accuracy, and, while
 * the compass is on, a needle for its direction.
 */
public class MyLocationOverlay extends Overlay {

    private static final double METRES_PER_DEGREE = 111320;

    private LocationData data;
    private boolean compass;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        if (data == null) {
            return;
        }
        Point at = mapView.getProjection().toPixels(
                new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)), null);
        float radius = (float) (data.accuracy / METRES_PER_DEGREE * mapView.getProjection().pixelsPerDegree());
        paint.setColor(0x403070FF);
        canvas.drawCircle(at.x, at.y, Math.max(radius, 8), paint);
        paint.setColor(0xFF3070FF);
        canvas.drawCircle(at.x, at.y, 6, paint);
        if (compass) {
            double angle = Math.toRadians(data.direction);
            paint.setStrokeWidth(3);
            canvas.drawLine(at.x, at.y, at.x + (float) (24 * Math.sin(angle)), at.y - (float) (24 * Math.cos(angle)), paint);
        }
    }
}
