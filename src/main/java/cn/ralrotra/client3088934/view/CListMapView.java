/*
 * A map for an action. bind builds a MapView with a my-location overlay, a location client and a
 * locate button in the bottom-right corner, hands the activity's resume, pause, save-state,
 * restore and destroy hooks to map helpers, then shows a loading dialog and runs MapLoadTask on a
 * new thread. The helpers read and set the loaded data, the marker overlay, the selected marker,
 * the popup and the locating flag through the static accessors. mapView and popupView are static,
 * so each bind replaces the map that every instance and helper sees.
 */
package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.LoadingDialog;
import unnamed.MapDestroyListener;
import unnamed.MapLoadTask;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapToggleClickListener;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewStateRestorer;
import unnamed.PoiOverlay;

/**
 * The map module (type 7): the action's items as markers on a map; a tap on a marker shows its
 * title, a second opens the item. The locate button follows the device's place on the map.
 */
public class CListMapView extends RelativeLayout {

    /** Shared by the map's helpers, which reach it without a view. */
    private static MapView mapView;
    /**
     * Static like mapView; setPopupView replaces the one popup for all instances.
     */
    private static View popupView;
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * new Handler() takes the looper of the thread that constructs the view, so posted work runs
     * on that thread.
     */
    private Handler handler = new Handler();
    private LoadingDialog loadingDialog;
    /**
     * Null until setData stores a result.
     */
    private ContentListResult data;
    private MapController mapController;
    private PoiOverlay overlay;
    private List overlayItems = new ArrayList();
    /**
     * -1 until setSelectedIndex records a marker.
     */
    private int selectedIndex = -1;
    private LocationClient locationClient;
    /**
     * One instance per view, kept for the life of the view.
     */
    private LocationData locationData = new LocationData();
    private MyLocationOverlay locationOverlay;
    private ImageView locateButton;
    /**
     * Starts false; changed only through setLocating.
     */
    private boolean locating;

    public CListMapView(Context context) {
        super(context);
    }

    /**
     * Shows the map and starts loading the action's items; the screen's resume, pause, state and
     * destroy reach the map.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        // Assigning the static field replaces the map that getMapView returns everywhere.
        mapView = new MapView(activity);
        mapController = mapView.getController();
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity);
        // The listener is only registered here; bind does not start the client.
        locationClient.registerLocationListener(new MapLocationListener(this));
        locateButton = new ImageView(activity);
        locateButton.setBackgroundResource(R.drawable.data);
        locateButton.setOnClickListener(new MapToggleClickListener(this));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // setMargins takes pixels, so the button sits 12 px from the right and bottom edges
        // whatever the screen density.
        params.setMargins(0, 0, 12, 12);
        addView(locateButton, params);
        // Each assignment replaces whatever hook the activity held, so the map helpers take over
        // these lifecycle events for the whole screen.
        activity.resumeCallback = new MapResumeListener(this);
        activity.pauseHelper = new MapViewPauseHelper(this);
        activity.saveStateCallback = new MapSaveStateListener(this);
        activity.stateRestorer = new MapViewStateRestorer(this);
        activity.destroyCallback = new MapDestroyListener(this);
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        // Items load off the UI thread; the dialog stays up until something dismisses it through
        // getLoadingDialog.
        new Thread(new MapLoadTask(this)).start();
    }

    /** The option the locate button starts the location client with: a new fix every 5 s. */
    public static void applyLocationOption(CListMapView view) {
        LocationClientOption option = new LocationClientOption();
        // setScanSpan takes milliseconds; only the scan span is set, every other option keeps its
        // default.
        option.setScanSpan(5000);
        view.locationClient.setLocOption(option);
    }

    public static Activity getActivity(CListMapView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CListMapView view) {
        return view.actionItem;
    }

    public static LoadingDialog getLoadingDialog(CListMapView view) {
        return view.loadingDialog;
    }

    public static ContentListResult getData(CListMapView view) {
        return view.data;
    }

    public static void setData(CListMapView view, ContentListResult data) {
        view.data = data;
    }

    public static Handler getHandler(CListMapView view) {
        return view.handler;
    }

    public static View getLocateButton(CListMapView view) {
        return view.locateButton;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static MapController getMapController(CListMapView view) {
        return view.mapController;
    }

    /**
     * Returns the map of the most recent bind, or null before any bind.
     */
    public static MapView getMapView() {
        return mapView;
    }

    public static PoiOverlay getOverlay(CListMapView view) {
        return view.overlay;
    }

    public static void setOverlay(CListMapView view, PoiOverlay overlay) {
        view.overlay = overlay;
    }

    public static List getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    /**
     * Null until setPopupView is called.
     */
    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView view, int index) {
        view.selectedIndex = index;
    }

    public static boolean isLocating(CListMapView view) {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean locating) {
        view.locating = locating;
    }
}
