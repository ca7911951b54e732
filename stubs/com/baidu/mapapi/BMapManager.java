package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Stand-in for the Baidu map SDK's manager (com.baidu.mapapi.BMapManager), which can't be had
 * here: init takes the app's general listener and tells it when the device has no network (error
 * 2, the SDK's network-connect error). There is no key to check, so it never reports a permission
 * problem.
 */
public class BMapManager {

    public static final int ERROR_NETWORK_CONNECT = 2;

    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(MKGeneralListener listener) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() == null || !connectivity.getActiveNetworkInfo().isConnected()) {
            listener.onGetNetworkState(ERROR_NETWORK_CONNECT);
        }
        return true;
    }
}
