package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import cn.ralrotra.client3088934.BaseActivity;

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
     * The app's own usage statistics (statistics type "2"): a screen's session starts, pauses and
     * resumes.
     */
    public static void initSession(Context context) {
        log("session start: " + context.getClass().getSimpleName());
    }

    public static void pauseSession(Context context) {
        log("session pause: " + context.getClass().getSimpleName());
    }

    public static void resumeSession(Context context) {
        log("session resume: " + context.getClass().getSimpleName());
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
     * One page of the M-list that the screen's action names (its parameters); type is the action's
     * type.
     */
    public static MListResult fetchList(BaseActivity activity, Object type, int page, int pageSize) throws Exception {
        return new MListResult(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/content/MList."
                + UrlBuilder.extension + "?" + activity.actionItem.actionParam + "&Type=" + type + "&CurrentPage=" + page
                + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /**
     * A picture's URL asking for it at the given size.
     */
    public static String buildImageUrl(Activity activity, String url, int width, int height) {
        String image = resolveImageUrl(activity, url, width, height);
        return image + (image.indexOf('?') < 0 ? "?" : "&") + "width=" + width + "&height=" + height;
    }

    /**
     * One page of an action's full list (pages count from 1); a page size of 0 leaves the size to
     * the server.
     */
    public static ContentListResult loadList(Context context, ActionItem item, String keyword, int page, int pageSize,
            String param) throws Exception {
        return new ContentListResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/action/FullList."
                + UrlBuilder.extension + "?ActionID=" + item.actionId + "&keywords=" + UrlBuilder.encode(keyword)
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + "&ActionParam=" + UrlBuilder.encode(param)
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * A picture's URL asking for it at the given width.
     */
    public static String getImageUrl(BaseActivity activity, Object url, int width) {
        String image = resolveImageUrl(activity, (String) url, width, 0);
        return image + (image.indexOf('?') < 0 ? "?" : "&") + "width=" + width;
    }

    /**
     * A favourite call with the parameters the server handed out for it (makes a shop a favourite).
     */
    public static PersonalInfoResult requestFavorite(BaseActivity activity, Object params) throws Exception {
        return new PersonalInfoResult(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "")
                + "/weshop/shop/WsShopFavorite." + UrlBuilder.extension + "?" + params
                + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /**
     * The favourite call that makes a shop no favourite any more (its parameters say so).
     */
    public static PersonalInfoResult getPersonalInfo(Context context, Object params) throws Exception {
        return new PersonalInfoResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "")
                + "/weshop/shop/WsShopFavorite." + UrlBuilder.extension + "?" + params
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * A page of a goods item's comments (the parameters name the goods).
     */
    public static Object getItemComments(BaseActivity activity, Object params, int page, int pageSize) throws Exception {
        return loadComments(activity, UrlBuilder.getServerUrl(activity, "") + "/weshop/item/WsItemComments."
                + UrlBuilder.extension + "?" + params, page, pageSize);
    }

    /**
     * A page of a shop's comments (the parameters name the shop).
     */
    public static CommentPage getShopComments(BaseActivity activity, Object params, int page, int pageSize) throws Exception {
        return loadComments(activity, UrlBuilder.getServerUrl(activity, "") + "/weshop/shop/WsShopComments."
                + UrlBuilder.extension + "?" + params, page, pageSize);
    }

    /**
     * A page of the comments the address asks for.
     */
    public static CommentPage loadComments(Context context, String url, int page, int pageSize) throws Exception {
        return new CommentPage(HttpClient.get(context, url + "&CurrentPage=" + page + "&PageSize=" + pageSize
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * The shop answers a comment: the server takes it as dealt with.
     */
    public static ActionResult approveComment(Object activity, Object commentId) throws Exception {
        Context context = (Context) activity;
        return new ActionResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/item/WsCommentCheck."
                + UrlBuilder.extension + "?commentId=" + commentId + UrlBuilder.getCommonParams(context), 0, false, false)
                .getJSONObject("StatusInfo"));
    }

    /**
     * Sends a comment on a shop for an order, or a reply to a comment (its id and its writer's).
     */
    public static OrderSubmitResponse submitComment(Context context, long shopId, String content, Object replyCommentId,
            Object replyUserId, long orderId, String pictures, String extra) throws Exception {
        return new OrderSubmitResponse(HttpClient.get(context, UrlBuilder.getServerUrl(context, "")
                + "/weshop/shop/WsShopCommentAdd." + UrlBuilder.extension + "?ShopID=" + shopId + "&OrderID=" + orderId
                + "&Content=" + UrlBuilder.encode(content) + "&ReplyCommentID=" + replyCommentId + "&ReplyUserID="
                + replyUserId + "&Pictures=" + UrlBuilder.encode(pictures) + UrlBuilder.getCommonParams(context), 0, false, true));
    }

    /**
     * A page of the shops nearest to the app's location, in the district (0: all) and matching the
     * keyword.
     */
    public static ShopListResult fetchShopList(Context context, int districtId, String keyword, int page, int pageSize)
            throws Exception {
        return new ShopListResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/shoploc/WsLocList."
                + UrlBuilder.extension + "?DistrictID=" + districtId + "&keywords=" + UrlBuilder.encode(keyword)
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    public static ShopListResult loadAroundShops(BaseActivity activity, int districtId, String keyword, int page, int pageSize)
            throws Exception {
        return fetchShopList(activity, districtId, keyword, page, pageSize);
    }

    /**
     * A page of what the user's friends did lately.
     */
    public static FriendDynamicResult getFriendDynamics(Context context, int page, int pageSize) throws Exception {
        return new FriendDynamicResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "")
                + "/weshop/friend/WsFriendDynamics." + UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize="
                + pageSize + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * The messages the user got.
     */
    public static MessageHistoryResult loadMessageHistory(Context context) throws Exception {
        return new MessageHistoryResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "")
                + "/weshop/message/WsMessageHistory." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context),
                0, false, false));
    }
}
