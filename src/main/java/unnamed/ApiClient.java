package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's calls, as the screens make them, and the app's log.
 */
public class ApiClient {

    public static void log(String message) {
        Log.i("App", message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    private static final Map sessionStarts = new HashMap();

    /**
     * The app's own statistics (type "2"): a screen's session starts when it shows.
     */
    public static void resumeSession(Activity activity) {
        synchronized (sessionStarts) {
            sessionStarts.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    /**
     * Ends the screen's session and logs how long it lasted.
     */
    public static void pauseSession(Activity activity) {
        Long start;
        synchronized (sessionStarts) {
            start = (Long) sessionStarts.remove(activity.getClass().getName());
        }
        if (start != null) {
            log("Statistics", activity.getClass().getName() + ":" + (System.currentTimeMillis() - start) + "ms");
        }
    }

    /**
     * Loads the app's configuration; a failure the server reports is thrown with its message.
     */
    public static AppConfig loadConfig(Context context) throws Exception {
        JSONObject json = HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/app/AppConfig."
                + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false);
        JSONObject status = json.optJSONObject("StatusInfo");
        if (status != null && !status.optBoolean("Success")) {
            throw new Exception(status.optString("Message"));
        }
        return new AppConfig(json);
    }

    /**
     * An image URL as the server gives it, made absolute against the server's address.
     */
    public static String resolveImageUrl(Context context, String url, int width, int height) {
        if (url == null || url.length() == 0 || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return UrlBuilder.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * Reads the app's own links: "actionitem:N" opens action N, "actionitems:N" the group with id N;
     * any other link loads in the web view.
     */
    public static UrlParseResult handleUrl(Context context, String url) {
        UrlParseResult result = new UrlParseResult();
        result.url = url;
        if (url.startsWith("actionitems:")) {
            result.action = UrlAction.ACTIONGROUP;
            result.value = url.substring("actionitems:".length());
        } else if (url.startsWith("actionitem:")) {
            result.action = UrlAction.ACTION;
            result.value = url.substring("actionitem:".length());
        } else {
            result.loadInWebView = true;
        }
        return result;
    }

    /**
     * The app's own statistics (type "2"): a screen that keeps them is opened.
     */
    public static void initSession(Activity activity) {
        log("Statistics", activity.getClass().getName() + ": opened");
    }

    /**
     * One page of a gallery: the action (or tab) with its parameter, a keyword, the page index and
     * size (0: the server's size), and the screen's mode where it was opened with one.
     */
    public static Object fetchList(cn.ralrotra.client3088934.BaseActivity activity, ActionItem action,
            String keyword, int page, int pageSize, Object extra) throws Exception {
        return new GalleryData(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/content/GalleryList."
                + UrlBuilder.extension + "?ActionID=" + action.actionId + "&ActionParam="
                + UrlBuilder.encode(action.actionParam) + "&Keyword=" + UrlBuilder.encode(keyword) + "&PageIndex="
                + page + "&PageSize=" + pageSize + (extra == null ? "" : "&Mode=" + UrlBuilder.encode(extra.toString()))
                + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /** A picture's address for a cell of the given size. */
    public static Object resizeImageUrl(cn.ralrotra.client3088934.BaseActivity activity, Object url, int width,
            int height) {
        return resolveImageUrl(activity, url == null ? null : url.toString(), width, height);
    }

    /** A picture's address (or path on the server) for the given bounds. */
    public static Object buildImageUrl(Activity activity, String url, int width, int height) {
        return resolveImageUrl(activity, url, width, height);
    }
}
