package cn.ralrotra.client3088934;

import android.app.Application;

import unnamed.SessionManager;

/**
 * The application: keeps the open screens, so that exit closes them all, and the state that
 * screens share.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static SessionManager sessionManager = new SessionManager();
    public static int styleId;
    public static int messageCount;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Closes every open screen.
     */
    public void exit() {
        sessionManager.exit();
    }

    public void exitApp() {
        exit();
    }

    /** How many goods the user's cart holds, as the server last said. */
    public static int cartCount;
}
