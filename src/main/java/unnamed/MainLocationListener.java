/*
 * Location callbacks that feed the startup content load. Each fix is stored on the activity and
 * published as the global "lat,lng" string used when building URLs. While no config has been
 * loaded, a fix or a disabled provider starts the load on a new thread. The activity's loading
 * flag guards this so that only one load is started.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client3088934.main;

public final class MainLocationListener implements LocationListener {

    private main activity;

    public MainLocationListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        main.setLocation(activity, location);
        // For example, latitude 31.2 and longitude 121.5 give "31.2,121.5". The string is updated
        // on every fix, even after config is loaded.
        UrlBuilder.location = main.getLocation(activity).getLatitude() + "," + main.getLocation(activity).getLongitude();
        if (main.getConfig(activity) == null) {
            ApiClient.log("locationManager.removeUpdates");
            // Only network-provider updates are stopped here; fixes from other providers keep
            // arriving.
            if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
                main.getLocationManager(activity).removeUpdates(this);
            }
            // The flag is set before the thread starts, so a second callback arriving in the
            // meantime does not start another load.
            if (!main.isLoading(activity)) {
                ApiClient.log("loadContent 3");
                main.setLoading(activity, true);
                new Thread(main.getLoadContentRunnable(activity)).start();
            }
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        switch (status) {
            default:
                break;
            case LocationProvider.OUT_OF_SERVICE:
                // Status changes are only logged under the GPS tag; nothing else reacts to them.
                ApiClient.logInfo("GPS", "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u670d\u52a1\u533a\u5916\u72b6\u6001");
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                ApiClient.logInfo("GPS", "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u6682\u505c\u670d\u52a1\u72b6\u6001");
                break;
            case LocationProvider.AVAILABLE:
                ApiClient.logInfo("GPS", "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u53ef\u89c1\u72b6\u6001");
                break;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {
        if (main.getConfig(activity) == null && !main.isLoading(activity)) {
            main.setLoading(activity, true);
            new Thread(main.getLoadContentRunnable(activity)).start();
        }
    }
}
