package unnamed;

import android.content.Context;

/**
 * Small helpers of the app's screens.
 */
public class AppUtils {

    /**
     * The address of a map picture width x height pixels centred on the location
     * ("latitude,longitude"), with a marker there, from the app's server.
     */
    public static String buildMapUrl(Context context, String location, int width, int height) {
        // The location is URL-encoded because it holds a comma; zoom is always 15.
        return UrlBuilder.getServerUrl(context, "") + "/map/StaticImage." + UrlBuilder.extension + "?center="
                + UrlBuilder.encode(location) + "&width=" + width + "&height=" + height + "&zoom=15";
    }
}
