package unnamed;

import android.content.Context;

import cn.ralrotra.client3088934.R;

/**
 * Builds the server's request URLs: &lt;server&gt;/&lt;path&gt;/&lt;Name&gt;.&lt;extension&gt;?&lt;params&gt;&lt;common params&gt;.
 * The server address is the "server" setting, by default the server_url string.
 */
public class UrlBuilder {

    public static String extension = "ashx";
    public static String location = "";
    public static String loginString = "";

    /**
     * The server's base address for a URL type; the empty type is the app's own server.
     */
    public static String getServerUrl(Object context, Object urlType) {
        Context c = (Context) context;
        // A stored "server" setting overrides the server_url resource.
        String server = c.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("server", c.getString(R.string.server_url));
        // A per-type key, "server" followed by the type, falls back to the general address; a null
        // type reads "server" itself.
        String typed = c.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("server" + (urlType == null ? "" : urlType), server);
        // Only one trailing slash is removed: "a/b/" becomes "a/b", but "a/b//" becomes "a/b/".
        return typed.endsWith("/") ? typed.substring(0, typed.length() - 1) : typed;
    }

    /**
     * Parameters every request carries: the app, the login and the location, each behind an "&amp;".
     */
    public static String getCommonParams(Context context) {
        // Every pair starts with "&", so this goes after a query that already has its first
        // parameter.
        return "&AppID=" + context.getString(R.string.app_id) + "&loginstr=" + encode(loginString)
                + "&location=" + encode(location);
    }

    /**
     * The device's identity for a registration, with the common parameters.
     */
    public static String getDeviceQuery(Context context) {
        // The device id is encoded like the other values; a null id becomes an empty value.
        return "&DevID=" + encode(android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID)) + getCommonParams(context);
    }

    public static String encode(String s) {
        try {
            // A null string encodes as empty; spaces become "+", as URLEncoder does.
            return java.net.URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch does not run in practice.
            return "";
        }
    }

    public static String buildBaseUrl(Context context, Object urlType) {
        return getServerUrl(context, urlType);
    }

    public static String buildCommonParams(Context context) {
        return getCommonParams(context);
    }
}
