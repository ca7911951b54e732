/*
 * Tests the two map screens and the home screen's location. Each test starts a local StandInServer
 * through open or directly, launches the app and waits for the home grid. CListMapView draws one
 * marker per placed item and shows a popup on the first tap of a marker. A second tap opens that
 * item, either its action or a MapCardActivity. Locating reads a "location" string from the
 * "settings" preferences. The CListGMapView map is its own activity, started by the BaseActivity
 * its cell opens. Main's network fix ends up in the common request parameters.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client3088934.view.CListGMapView;
import cn.ralrotra.client3088934.view.CListMapView;

import standin.StandInServer;

import java.io.File;

import unnamed.ActionItem;
import unnamed.UrlBuilder;

/**
 * The maps: the map module (type 7) with its markers, popup and map card, its locate button; the
 * Google-style map (type 8) and its locate button; main's network location.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private StandInServer server;

    @After
    public void stopServer() {
        // UrlBuilder.location is static and is set when a test's location reaches it. It is
        // cleared here so the next test starts without one.
        UrlBuilder.location = "";
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void mapShowsAMarkerPerPlacedItemWhoseTapsShowItsTitleThenOpenIt() throws Exception {
        BaseActivity activity = show(open("Map"));
        CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
        AppRunner.waitFor(() -> CListMapView.getOverlay(view) != null);
        // five items, the third without a place: four markers, the map on the first item
        assertEquals(4, CListMapView.getOverlay(view).size());
        // Map coordinates are degrees times 1,000,000, so 39908700 is a latitude of 39.9087.
        assertEquals(39908700, CListMapView.getMapView().getMapCenter().getLatitudeE6());
        View popup = CListMapView.getPopupView();
        assertEquals(View.GONE, popup.getVisibility());

        // the third marker is the fourth item's; a second tap opens its action, the Articles list
        tap(view, 2);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("North branch", ((TextView) popup.findViewById(R.id.map_title_text)).getText().toString());
        // The second tap on the same marker opens the item instead of only showing its popup.
        tap(view, 2);
        Intent articles = shadowOf(activity).getNextStartedActivity();
        assertEquals("Articles", ((ActionItem) articles.getSerializableExtra("ActionItem")).name);

        // Marker 1 belongs to the second item. Its second tap starts a MapCardActivity rather than
        // a list action.
        tap(view, 1);
        assertEquals("East showroom", ((TextView) popup.findViewById(R.id.map_title_text)).getText().toString());
        tap(view, 1);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        MapCardActivity cardActivity = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
        // The card's picture loads asynchronously. Waiting for it lets the text fields be read
        // once the card is filled.
        AppRunner.waitFor(() -> ((ImageView) cardActivity.findViewById(R.id.mapcardView)).getDrawable() != null);
        assertEquals("East showroom", cardActivity.titleText.getText().toString());
        assertEquals("East showroom", text(cardActivity, R.id.textHouseAddr));
        assertEquals("88 Dongdan North Street", text(cardActivity, R.id.textHouseName));
        assertEquals("All current models on show, open daily", text(cardActivity, R.id.textHouseRoomNumber));
        assertEquals("010-65129988", text(cardActivity, R.id.textHousePrice));
        // This row dials the card's phone number, given as a "tel:" URI.
        cardActivity.findViewById(R.id.house_share_layout1).performClick();
        Intent dial = shadowOf(cardActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65129988", dial.getDataString());
    }

    @Test
    public void mapLocateCentresOnTheLocationSetting() throws Exception {
        // The setting holds "latitude,longitude". It is written before the map opens.
        settings().edit().putString("location", "39.915,116.404").commit();
        BaseActivity activity = show(open("Map"));
        CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
        AppRunner.waitFor(() -> CListMapView.getOverlay(view) != null);
        CListMapView.getLocateButton(view).performClick();
        // 39.915 degrees becomes 39915000 in the map's millionths. The wait covers the
        // asynchronous recentring.
        AppRunner.waitFor(() -> CListMapView.getMapView().getMapCenter().getLatitudeE6() == 39915000);
        assertEquals(116404000, CListMapView.getMapView().getMapCenter().getLongitudeE6());
        assertTrue(CListMapView.getLocationClient(view).isStarted());

        // off again: the client stops
        CListMapView.getLocateButton(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!CListMapView.getLocationClient(view).isStarted());
    }

    @Test
    public void googleMapShowsItsItemsAndLocateCentresOnTheLocationSetting() throws Exception {
        settings().edit().putString("location", "39.915,116.404").commit();
        // The network provider is enabled so the map's location requests have a provider to use.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        BaseActivity base = show(open("Places"));
        // For this module the BaseActivity finishes after starting CListGMapView. The map activity
        // is built from that started intent.
        assertTrue(base.isFinishing());
        CListGMapView map = Robolectric.buildActivity(CListGMapView.class, shadowOf(base).getNextStartedActivity())
                .setup().get();
        // the camera on the first item, once the data is in
        AppRunner.waitFor(() -> Math.abs(CListGMapView.getMap(map).getCameraPosition().target.latitude - 39.913) < 1e-9);

        // no fix yet: locating turns on and the camera stays
        settings().edit().putString("location", "").commit();
        CListGMapView.getLocateButton(map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CListGMapView.isLocating(map));
        assertEquals(39.913, CListGMapView.getMap(map).getCameraPosition().target.latitude, 1e-9);
        // This click turns locating off again, so the next click starts it afresh.
        CListGMapView.getLocateButton(map).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        settings().edit().putString("location", "39.915,116.404").commit();
        // Now the setting has a fix. The click centres the camera on it at zoom 14 and leaves
        // locating on.
        CListGMapView.getLocateButton(map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CameraPosition camera = CListGMapView.getMap(map).getCameraPosition();
        assertEquals(39.915, camera.target.latitude, 1e-9);
        assertEquals(116.404, camera.target.longitude, 1e-9);
        assertEquals(14f, camera.zoom, 0);
        assertTrue(CListGMapView.isLocating(map));
    }

    @Test
    public void mainTakesItsNetworkLocationIntoItsRequests() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main home = (main) AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        // Both the wall-clock time and the elapsed-realtime timestamp are set, so the simulated
        // fix carries current times.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.915);
        fix.setLongitude(116.404);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(fix);
        AppRunner.waitFor(() -> main.getLocation(home) != null);
        assertEquals(39.915, main.getLocation(home).getLatitude(), 1e-9);
        // The comma between latitude and longitude is URL-encoded as %2C in the common parameters.
        assertTrue(UrlBuilder.getCommonParams(home).endsWith("&location=39.915%2C116.404"));
    }

    /** Starts the app on the stand-in server and taps the home cell with the name: the intent it starts. */
    private Intent open(String name) throws Exception {
        // The server is started here, so a test that calls open needs nothing in @Before.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        GridView grid = (GridView) home.findViewById(R.id.mainui_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) cell.findViewById(R.id.mainitem_name)).getText().toString())) {
                cell.performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    private static BaseActivity show(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /** A tap in the middle of the marker of the overlay item (the marker lies right of and below its point). */
    private static void tap(CListMapView view, int index) {
        MapView map = CListMapView.getMapView();
        // The map projection gives the screen pixel of the overlay item's point. The touch lands
        // 16 pixels right of it and 16 pixels below it.
        Point at = map.getProjection().toPixels(((OverlayItem) CListMapView.getOverlayItems(view).get(index)).getPoint(), null);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x + 16, at.y + 16, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x + 16, at.y + 16, 0));
        // Idling the main looper runs the tap handling before the caller checks the popup or the
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static android.content.SharedPreferences settings() {
        // Tests write the "location" key into these preferences before the map reads it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
