package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map.MapView), which can't be had here:
 * no map tiles, a plain sheet with a grid that moves with the map's centre; the overlays drawn over
 * it in order (their items as plain shapes at the positions their points give); child views with a
 * point (a popup) placed at that point. A tap, while clicks are enabled, goes to the item layers
 * from the top down.
 */
public class MapView extends ViewGroup {

    static final int MIN_ZOOM = 3;
    static final int MAX_ZOOM = 19;
    private static final int GRID = 64;

    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickEnabled = true;
    private boolean paused;
    private final List overlays = new ArrayList();
    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection(this);
    private final Paint gridPaint = new Paint();
    private ZoomControls zoomControls;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        gridPaint.setColor(0xFFD8D4CC);
    }

    public MapController getController() {
        return controller;
    }

    public Projection getProjection() {
        return projection;
    }

    public List getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    /** Draws the map anew, and places the child views at their points again. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void setBuiltInZoomControls(boolean on) {
        if (on && zoomControls == null) {
            zoomControls = new ZoomControls(getContext());
            zoomControls.setOnZoomInClickListener(new OnClickListener() {
                public void onClick(View v) {
                    controller.zoomIn();
                }
            });
            zoomControls.setOnZoomOutClickListener(new OnClickListener() {
                public void onClick(View v) {
                    controller.zoomOut();
                }
            });
            addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0));
        } else if (!on && zoomControls != null) {
            removeView(zoomControls);
            zoomControls = null;
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void destroy() {
        overlays.clear();
        removeAllViews();
        zoomControls = null;
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("mapview_latitude", center.getLatitudeE6());
        state.putInt("mapview_longitude", center.getLongitudeE6());
        state.putInt("mapview_zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state.containsKey("mapview_zoom")) {
            center = new GeoPoint(state.getInt("mapview_latitude"), state.getInt("mapview_longitude"));
            zoom = state.getInt("mapview_zoom");
            refresh();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paused) {
            return;
        }
        // grid lines fixed to the map, so that they move with it
        Point origin = projection.toPixels(new GeoPoint(0, 0), null);
        for (int x = Math.floorMod(origin.x, GRID); x < getWidth(); x += GRID) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (int y = Math.floorMod(origin.y, GRID); y < getHeight(); y += GRID) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        for (Object overlay : overlays) {
            ((Overlay) overlay).draw(canvas, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickEnabled) {
            GeoPoint point = projection.fromPixels((int) event.getX(), (int) event.getY());
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i) instanceof ItemizedOverlay && ((ItemizedOverlay) overlays.get(i)).onTap(point, this)) {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    /** A child with a point is aligned to it as its alignment says (Gravity bits); others go top left. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int x = 0;
            int y = 0;
            if (params.point != null) {
                Point at = projection.toPixels(params.point, null);
                int horizontal = params.align & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vertical = params.align & Gravity.VERTICAL_GRAVITY_MASK;
                x = horizontal == Gravity.CENTER_HORIZONTAL ? at.x - width / 2 : horizontal == Gravity.RIGHT ? at.x - width : at.x;
                y = vertical == Gravity.TOP ? at.y : vertical == Gravity.CENTER_VERTICAL ? at.y - height / 2 : at.y - height;
            }
            child.layout(x, y, x + width, y + height);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
    }

    /**
     * A child's place on the map: at a point (or, without one, top left), aligned to it as the
     * alignment's Gravity bits say; with no vertical bits its bottom is at the point.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }
}
