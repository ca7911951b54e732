package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.view.View;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Google Maps SDK's MapView (com.google.android.gms.maps.MapView), which can't be
 * had here: no map tiles, a plain sheet with a grid; the map's markers drawn as plain pins at the
 * positions their points give around the camera's target (flat: at zoom z a degree is
 * 256 * 2^z / 360 pixels), the device's place as a dot while my-location is on (where the
 * stand-in LocationClient puts it), and an "N" while the compass is on.
 */
public class MapView extends View {

    private static final int GRID = 64;

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8EEF2);
    }

    /**
     * Never null here, unlike the Google Maps SDK, whose getMap can give null while the map is not
     * ready.
     */
    public GoogleMap getMap() {
        return map;
    }

    /** Where a point is on the screen. */
    PointF toScreen(LatLng point) {
        double pixelsPerDegree = 256 * Math.pow(2, map.camera.zoom) / 360;
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - map.camera.target.longitude) * pixelsPerDegree),
                (float) (getHeight() / 2.0 - (point.latitude - map.camera.target.latitude) * pixelsPerDegree));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PointF origin = toScreen(new LatLng(0, 0));
        paint.setColor(0xFFCCD5DB);
        for (float x = ((origin.x % GRID) + GRID) % GRID; x < getWidth(); x += GRID) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = ((origin.y % GRID) + GRID) % GRID; y < getHeight(); y += GRID) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        paint.setColor(0xFFD0402B);
        for (MarkerOptions marker : map.markers) {
            PointF at = toScreen(marker.getPosition());
            canvas.drawCircle(at.x, at.y - 14, 8, paint);
            canvas.drawLine(at.x, at.y - 14, at.x, at.y, paint);
        }
        if (map.myLocationEnabled) {
            LocationClient client = new LocationClient(getContext());
            client.connect();
            Location location = client.getLastLocation();
            PointF at = toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
            paint.setColor(0xFF3070FF);
            canvas.drawCircle(at.x, at.y, 6, paint);
        }
        if (map.getUiSettings().compassEnabled) {
            paint.setColor(0xFF333333);
            paint.setTextSize(20);
            canvas.drawText("N", 12, 28, paint);
        }
    }
}
