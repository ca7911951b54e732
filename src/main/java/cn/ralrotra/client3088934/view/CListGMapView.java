/*
 * An activity that shows the action's items on a map. createView builds a full-screen MapView with
 * a locate button in its top-right corner, starts connecting a LocationClient, and runs
 * GMapLoadTask on a new thread behind a loading dialog. The map, client, dialog, loaded data and
 * locating flag are private; the task and the button's listener, which are given this activity,
 * reach them through the static accessors. The client that createView connects is disconnected in
 * onDestroy.
 */
package cn.ralrotra.client3088934.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import unnamed.ContentListResult;
import unnamed.GMapLoadTask;
import unnamed.GMapLocateClickListener;
import unnamed.LoadingDialog;

/**
 * The Google-style map module (type 8), a screen of its own: the action's items as markers on the
 * map; the locate button shows the device's place and moves the camera to it.
 */
public class CListGMapView extends BaseActivity {

    /**
     * Public, so that code given this activity can post work to the thread that created it.
     */
    public Handler handler = new Handler();
    private MapView mapView;
    private GoogleMap map;
    private LocationClient locationClient;
    private ImageView locateButton;
    private boolean locating;
    private LoadingDialog loadingDialog;
    private ContentListResult data;

    /** The map with the locate button; the action's items start loading. */
    @Override
    protected View createView() {
        RelativeLayout layout = new RelativeLayout(this);
        mapView = new MapView(this);
        // The map is fetched right after the MapView is created, before the view is added to the
        // layout.
        map = mapView.getMap();
        layout.addView(mapView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        locateButton = new ImageView(this);
        // Starts with the off picture, which matches locating starting out false.
        locateButton.setBackgroundResource(R.drawable.gmap_locate_off);
        locateButton.setOnClickListener(new GMapLocateClickListener(this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // These margins are in pixels, not density-independent units, so the button sits nearer
        // the corner on denser screens.
        params.setMargins(0, 12, 12, 0);
        layout.addView(locateButton, params);
        locationClient = new LocationClient(this);
        // connect returns at once and the connection completes later, so the client may not be
        // connected yet when the locate button is first tapped.
        locationClient.connect();
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
        new Thread(new GMapLoadTask(this)).start();
        return layout;
    }

    @Override
    protected void onDestroy() {
        // Releases the location connection before the activity is torn down.
        locationClient.disconnect();
        super.onDestroy();
    }

    /** Whether the device may locate itself (GPS or network). */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns true when either provider is on, and false only when both are off.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static LocationClient getLocationClient(CListGMapView view) {
        return view.locationClient;
    }

    public static View getLocateButton(CListGMapView view) {
        return view.locateButton;
    }

    public static boolean isLocating(CListGMapView view) {
        return view.locating;
    }

    public static void setLocating(CListGMapView view, boolean locating) {
        view.locating = locating;
    }

    public static LoadingDialog getLoadingDialog(CListGMapView view) {
        return view.loadingDialog;
    }

    public static ContentListResult getData(CListGMapView view) {
        return view.data;
    }

    public static void setData(CListGMapView view, ContentListResult data) {
        view.data = data;
    }
}
