package unnamed;

import android.app.Activity;

/**
 * UrlBuilder under its other name, with the login query that the account screens send.
 */
public class UrlHelper extends UrlBuilder {

    /** The parameters that say who asks: the app, the login and the location. */
    public static String getAuthQuery(Activity activity) {
        return getCommonParams(activity);
    }
}
