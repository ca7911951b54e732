/*
 * Starts the app. onCreate reads the saved login and settings, starts registration when there is
 * no login, asks for network location and runs loadContent on a new thread. That thread waits up
 * to ten seconds on the static latch when unregistered, loads the configuration and has the UI
 * thread show the splash. It then waits on the latch again and has the UI thread build the action
 * grid, the group list, an optional web page and a notice. settingStore is written back to
 * preferences on each pause, and the statics let helper classes reach this screen's state.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AsyncImageLoader;
import unnamed.DownloadStartListener;
import unnamed.FocusOnTouchListener;
import unnamed.HideAnimationRunnable;
import unnamed.HideOnTouchListener;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadErrorRunnable;
import unnamed.MainLocationListener;
import unnamed.MainWebViewClient;
import unnamed.RegisterTask;
import unnamed.SplashLoadTask;
import unnamed.UpdateDialogRunnable;
import unnamed.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The launcher: loads the app's configuration from the server on a thread, shows the configured
 * splash, then the home screen with the configured actions and action groups.
 */
public class main extends Activity {

    /**
     * Set in onCreate from whether a saved login string exists.
     */
    public static boolean isRegistered;
    public AsyncImageLoader imageLoader = new AsyncImageLoader();
    /** The screen's root view, to post to; static so the helpers of any screen can reach it. */
    private static View rootView;
    /**
     * A fresh latch is made in onCreate and again after the registration wait, so each wait needs
     * its own countDown. Helpers get the current latch through getLatch.
     */
    private static CountDownLatch latch = new CountDownLatch(1);
    private static boolean pageLoaded;
    private AppConfig config;
    /**
     * Set before the loading thread starts. Cleared on failure, or in showHome when there is no
     * home URL to load.
     */
    private boolean loading;
    /**
     * This is set only from outside, through setSplashLoaded; showHome uses it to choose between a
     * delayed hide and hiding at once.
     */
    private boolean splashLoaded;
    private View splashView;
    private GridView actionGridView;
    private LocationManager locationManager;
    private Location location;
    /** Settings the start keeps, such as the last notice seen; saved when the screen pauses. */
    private Map settingStore;
    private Runnable hideSplashRunnable = new HideAnimationRunnable(this);
    /**
     * Wrapping loadContent lets one runnable both start the thread and be handed out through
     * getLoadContentRunnable.
     */
    private Runnable loadContentRunnable = new Runnable() {
        public void run() {
            loadContent();
        }
    };

    public static AppConfig getConfig(main activity) {
        return activity.config;
    }

    public static AppSettings getSettings(main activity) {
        // These read through config, which stays null until loadContent sets it, so calling them
        // earlier throws NullPointerException.
        return activity.config.settings;
    }

    public static boolean isBadgeEnabled(main activity) {
        return activity.config.badgeEnabled;
    }

    public static AdapterView getActionGridView(main activity) {
        return activity.actionGridView;
    }

    public static View getRootView() {
        return rootView;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static Runnable getHideSplashRunnable(main activity) {
        return activity.hideSplashRunnable;
    }

    public static Runnable getLoadContentRunnable(main activity) {
        return activity.loadContentRunnable;
    }

    public static View getSplashView(main activity) {
        return activity.splashView;
    }

    public static boolean isLoading(main activity) {
        return activity.loading;
    }

    public static void setLoading(main activity, boolean loading) {
        activity.loading = loading;
    }

    public static void setSplashLoaded(main activity, boolean splashLoaded) {
        activity.splashLoaded = splashLoaded;
    }

    public static void setPageLoaded(boolean loaded) {
        pageLoaded = loaded;
    }

    public static Map getSettingStore(main activity) {
        return activity.settingStore;
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static Location getLocation(main activity) {
        return activity.location;
    }

    public static void setLocation(main activity, Location location) {
        activity.location = location;
    }

    public static boolean isServiceRunning(Context context, String className) {
        // Asking for Integer.MAX_VALUE services means asking for all running ones, and the full
        // class names are compared exactly.
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device now has a login: the background check that the push type names starts.
     */
    public static void onRegisterSuccess(Context context) {
        // The push type string chooses the service: "http" and "socket" each start a different
        // one, and any other value starts none.
        if (context.getString(R.string.zhui_push_type).equals("http")) {
            // setPackage restricts the implicit intent to this app's own package.
            context.startService(new Intent("cn.ralrotra.client3088934.CheckNewService").setPackage(context.getPackageName()));
        } else if (context.getString(R.string.zhui_push_type).equals("socket")) {
            context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionManager.register(this);
        setContentView(R.layout.main);
        rootView = findViewById(R.id.mainui_root);
        splashView = findViewById(R.id.mainui_splash);
        splashView.setOnTouchListener(new HideOnTouchListener(this));
        actionGridView = (GridView) findViewById(R.id.mainui_grid);
        // getAll returns every stored setting, and the HashMap copy is a map that can be changed
        // through getSettingStore before onPause saves it.
        settingStore = new HashMap(getSharedPreferences("settings", Context.MODE_PRIVATE).getAll());
        // a device without a login registers first; the home waits for it and for the splash
        UrlBuilder.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // An empty string, the default when nothing is stored, means the device has no login yet.
        isRegistered = UrlBuilder.loginString.length() > 0;
        // Each creation gets a new latch, so a count used up by an earlier start cannot release
        // this one.
        latch = new CountDownLatch(1);
        if (!isRegistered) {
            new RegisterTask(this).execute();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // This only runs when the network provider is on. It asks for updates at most every
            // 60000 ms, that is once a minute, with no minimum distance.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, new MainLocationListener(this));
        }
        ApiClient.log("loadContent Start");
        // This is marked before the thread starts, so the screen reads as loading from the first
        // moment.
        loading = true;
        new Thread(loadContentRunnable).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getString(R.string.zhui_statistics_type).equals("1")) {
            NdAnalytics.onStartSession(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        android.content.SharedPreferences.Editor editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        for (Iterator i = settingStore.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            editor.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.commit();
        if (getString(R.string.zhui_statistics_type).equals("1")) {
            NdAnalytics.onStopSession(this);
        }
    }

    /**
     * Runs on the loading thread: the configuration, then the splash, which releases the latch once
     * its picture is in (or failed), then the home screen.
     */
    private void loadContent() {
        try {
            if (!isRegistered) {
                // the configuration is asked for with the new login
                latch.await(10, TimeUnit.SECONDS);
                // A latch already counted down would let the splash wait below pass at once. The
                // fresh one waits for its own countDown, and the same happens after a timeout.
                latch = new CountDownLatch(1);
            }
            // This blocking call runs on the worker thread, and any exception from here on goes to
            // the catch below.
            config = ApiClient.loadConfig(this);
            MyApplication.styleId = config.style;
            runOnUiThread(new Runnable() {
                public void run() {
                    showSplash();
                }
            });
            // This waits at most ten seconds, and the result is ignored. When there is no splash
            // picture, showSplash counts down at once; otherwise the home builds on release or on
            // timeout.
            latch.await(10, TimeUnit.SECONDS);
            runOnUiThread(new Runnable() {
                public void run() {
                    showHome();
                }
            });
        } catch (Exception e) {
            ApiClient.log("loadContent failed: " + e);
            loading = false;
            // An exception with no message is wrapped in one whose message is its toString. For
            // example, a bare NullPointerException becomes "java.lang.NullPointerException", so
            // the error runnable always gets a message.
            runOnUiThread(new LoadErrorRunnable(this, e.getMessage() == null ? new Exception(e.toString()) : e));
        }
    }

    private void showSplash() {
        // SplashLoadTask starts only for a non-empty image URL. Otherwise the latch is released
        // here, so loadContent stops waiting.
        if (config.splash != null && config.splash.imageUrl.length() > 0) {
            new SplashLoadTask(this, this, (ImageView) findViewById(R.id.mainui_splash_image), config.splash.items)
                    .execute(new String[] {ApiClient.resolveImageUrl(this, config.splash.imageUrl, 0, 0)});
        } else {
            latch.countDown();
        }
    }

    private void showHome() {
        // A web mode replaces the whole home. The resolved URL is written back into config.webMode
        // before it goes into the intent, and nothing else is built.
        if (config.webMode != null) {
            config.webMode.url = ApiClient.resolveImageUrl(this, config.webMode.url, 0, 0);
            startActivity(new Intent(this, HtmlModeActivity.class).putExtra("WebModeInfo", config.webMode)
                    .putExtra("advInfo", config.adv));
            return;
        }
        // The list is copied, so the extra cell added below never lands in config.actions.
        ArrayList actions = new ArrayList(config.actions);
        // Style 26 gets no extra cell; every other style gets an empty ActionItem appended at the
        // end.
        if (MyApplication.styleId != 26) {
            // the last cell opens the other services
            actions.add(new ActionItem());
        }
        // One listener serves both the action grid and the group grid.
        ItemClickListener itemClickListener = new ItemClickListener(this);
        actionGridView.setAdapter(new ItemAdapter(this, this, actions));
        actionGridView.setOnItemClickListener(itemClickListener);
        GridView groups = (GridView) findViewById(R.id.mainui_groups);
        groups.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, config.actionGroups));
        groups.setOnItemClickListener(itemClickListener);
        // The splash item view is removed and the home content shown, while the splash view itself
        // is handled at the end.
        findViewById(R.id.mainui_splash4item).setVisibility(View.GONE);
        findViewById(R.id.mainui).setVisibility(View.VISIBLE);
        // With a home URL, loading is left set here; only the case with no URL clears it in this
        // method.
        if (config.homeUrl.length() > 0) {
            WebView webView = (WebView) findViewById(R.id.mainui_web);
            webView.setWebViewClient(new MainWebViewClient(this));
            webView.setOnTouchListener(new FocusOnTouchListener(this));
            webView.setDownloadListener(new DownloadStartListener(this));
            webView.getSettings().setJavaScriptEnabled(true);
            // This exposes the JavascriptInterface object to the page's scripts under the name
            // "zhuievent". It needs the JavaScript setting enabled just above.
            webView.addJavascriptInterface(new JavascriptInterface(this), "zhuievent");
            webView.loadUrl(ApiClient.resolveImageUrl(this, config.homeUrl, 0, 0));
        } else {
            loading = false;
        }
        // The notice dialog is posted only when its id differs from the stored NotifyLastID, so a
        // notice already recorded there is not shown again.
        if (config.notice != null && !config.notice.id.equals(settingStore.get("NotifyLastID"))) {
            rootView.post(new UpdateDialogRunnable(this, config.notice.url, config.notice.message, config.notice.id,
                    config.notice.date));
        }
        // When splashLoaded is set, the splash stays for config.splash.duration before
        // hideSplashRunnable runs; otherwise it is hidden at once.
        if (splashLoaded) {
            rootView.postDelayed(hideSplashRunnable, config.splash.duration);
        } else {
            splashView.setVisibility(View.GONE);
        }
    }

    /** Back on the home screen: a second press within two seconds quits the app. */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode != android.view.KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The first press sets the flag and posts BackPressResetRunnable after 2000 ms. A second
        // press while the flag is still set exits the app.
        if (MyApplication.isBackPressed(MyApplication.instance)) {
            MyApplication.instance.exit();
        } else {
            MyApplication.setBackPressed(MyApplication.instance, true);
            android.widget.Toast.makeText(this, R.string.exit_again, android.widget.Toast.LENGTH_SHORT).show();
            rootView.postDelayed(new unnamed.BackPressResetRunnable(MyApplication.instance), 2000);
        }
        // Back is always consumed, so the default back handling never finishes this activity.
        return true;
    }
}
