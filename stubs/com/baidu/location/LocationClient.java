package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location.LocationClient), which
 * can't be had here. The place it reports is the app's setting "location" (shared preferences
 * "settings") as "latitude,longitude", by default the fixed point DEFAULT_LOCATION (in the centre
 * of the stand-in server's map data), with an accuracy of 30 metres. A started client reports on
 * the main thread when asked, then again every scan span where the option sets one.
 */
public class LocationClient {

    public static final String DEFAULT_LOCATION = "39.9087,116.3975";
    private static final float ACCURACY = 30;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        public void run() {
            if (!started) {
                return;
            }
            String[] place = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .getString("location", DEFAULT_LOCATION).split(",");
            BDLocation location = new BDLocation(Double.parseDouble(place[0].trim()), Double.parseDouble(place[1].trim()),
                    ACCURACY, 0);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a report is on its way; 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(report);
        handler.post(report);
        return 0;
    }
}
