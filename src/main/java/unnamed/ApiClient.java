package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * The server's calls, as the screens make them, and the app's log.
 */
public class ApiClient {

    public static void log(String message) {
        Log.i("App", message);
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
     * One page of an action's plain list (pages count from 1).
     */
    public static ListPageResult loadListPage(Context context, ActionItem item, int page, int pageSize)
            throws Exception {
        return new ListPageResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/action/List."
                + UrlBuilder.extension + "?ActionID=" + item.actionId + "&CurrentPage=" + page + "&PageSize="
                + pageSize + "&ActionParam=" + UrlBuilder.encode(item.actionParam)
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * Deletes one item of an action's list; the server's status tells whether it is gone.
     */
    public static ActionResult deleteListItem(Context context, ActionItem item, String id) throws Exception {
        JSONObject json = HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/action/ListItemDelete."
                + UrlBuilder.extension + "?ActionID=" + item.actionId + "&ID=" + UrlBuilder.encode(id)
                + UrlBuilder.getCommonParams(context), 0, false, true);
        return new ActionResult(json.getJSONObject("StatusInfo"));
    }
}
