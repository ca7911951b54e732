package com.nd.analytics;

import android.app.Activity;

/**
 * Stand-in for the NdAnalytics usage-statistics SDK, which can't be had here: it records nothing
 * and sends nothing.
 */
public class NdAnalytics {

    public static void onStartSession(Activity activity) {
    }

    public static void onStopSession(Activity activity) {
    }
}
