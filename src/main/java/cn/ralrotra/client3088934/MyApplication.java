package cn.ralrotra.client3088934;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

import unnamed.NetworkErrorListener;
import unnamed.SessionManager;

/**
 * The application: keeps the open screens, so that exit closes them all, and the state that
 * screens share.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /**
     * Built with the class, so screens can register before the application's onCreate has run.
     */
    public static SessionManager sessionManager = new SessionManager();
    public static int styleId;
    public static int messageCount;
    /** Whether the map may be used; cleared when the map manager reports no permission. */
    public boolean permissionGranted = true;
    /** The screen in front, for dialogs raised from a page. */
    public static android.app.Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything started below can already reach the application through it.
        instance = this;
        // the web clients keep the pages' cookies through it
        android.webkit.CookieSyncManager.createInstance(this);
        // the map manager tells the app of network and permission problems
        new BMapManager(this).init(new NetworkErrorListener());
    }

    /**
     * Closes every open screen.
     */
    public void exit() {
        // The session manager holds the registered screens and closes them.
        sessionManager.exit();
    }

    /** A user has logged in (and not logged out since). */
    public static boolean isLoggedIn;
    /** The user the shop's login gave. */
    public static Object currentUser;
    /** The sources of the shop login's two profile links, where the app has them. */
    public static String firstLinkSourceId;
    public static String secondLinkSourceId;

    /** How many goods the user's cart holds, as the server last said. */
    public static int cartCount;

    /** Whether detail pages leave their comments out (they load them unless set). */
    public static boolean commentDisabled;
    /** Back was pressed on the home screen a moment ago: another press quits. */
    private boolean backPressed;

    public static boolean isBackPressed(MyApplication application) {
        return application.backPressed;
    }

    public static void setBackPressed(MyApplication application, boolean backPressed) {
        application.backPressed = backPressed;
    }
}
