package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import cn.ralrotra.client3088934.BaseActivity;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * Keyed by the activity's class name, so two screens of one class share an entry and a second
     * resume overwrites the first start. Every access is synchronized on the map.
     */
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
            // Removed rather than read, so a second pause without a resume logs nothing.
            start = (Long) sessionStarts.remove(activity.getClass().getName());
        }
        if (start != null) {
            // A screen resumed at 1000 ms and paused at 4500 ms logs "...:3500ms".
            logInfo("Statistics", activity.getClass().getName() + ":" + (System.currentTimeMillis() - start) + "ms");
        }
    }

    /**
     * Loads the app's configuration; a failure the server reports is thrown with its message.
     */
    public static AppConfig loadConfig(Context context) throws Exception {
        JSONObject json = HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/app/AppConfig."
                + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false);
        JSONObject status = json.optJSONObject("StatusInfo");
        // A missing StatusInfo counts as success. A StatusInfo without a true Success throws, with
        // "" when it carries no Message.
        if (status != null && !status.optBoolean("Success")) {
            throw new Exception(status.optString("Message"));
        }
        return new AppConfig(json);
    }

    /**
     * An image URL as the server gives it, made absolute against the server's address.
     */
    public static String resolveImageUrl(Context context, String url, int width, int height) {
        // Null, empty and absolute addresses come back unchanged.
        if (url == null || url.length() == 0 || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // "pic/a.jpg" and "/pic/a.jpg" both become the server's address + "/pic/a.jpg", with no
        // doubled slash.
        return UrlBuilder.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * Reads the app's own links: "actionitem:N" opens action N, "actionitems:N" the group with id N;
     * "action:Name=..&Type=..&ActionID=.." carries its whole action and opens it at once; any other
     * link loads in the web view.
     */
    public static UrlParseResult handleUrl(Context context, String url) {
        // url must not be null. Unlike parseUrl, result.url keeps the link as given.
        UrlParseResult result = new UrlParseResult();
        result.url = url;
        if (url.startsWith("actionitems:")) {
            result.action = UrlAction.ACTIONGROUP;
            result.value = url.substring("actionitems:".length());
        } else if (url.startsWith("actionitem:")) {
            result.action = UrlAction.ACTION;
            result.value = url.substring("actionitem:".length());
        } else if (url.startsWith("action:")) {
            // The action opens here, so the result carries no action and loadInWebView stays
            // false; the caller has nothing left to do.
            ActionLauncher.launch(context, linkedAction(url.substring("action:".length())), null);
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
        // The action's parameters go in raw, right after "?", so they must begin with a key.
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
        // The keyword and param are encoded; the action id goes in as is.
        return new ContentListResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/action/FullList."
                + UrlBuilder.extension + "?ActionID=" + item.actionId + "&keywords=" + UrlBuilder.encode(keyword)
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + "&ActionParam=" + UrlBuilder.encode(param)
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * One page of a grid: the action (or tab) with the picture it is narrowed to, a keyword, the
     * page index and size (0: the server's size), and the screen's mode where it was opened with one.
     */
    public static GridData loadGrid(BaseActivity activity, ActionItem action,
            String keyword, int page, int pageSize, Object extra) throws Exception {
        return new GridData(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/content/GridList."
                + UrlBuilder.extension + "?ActionID=" + action.actionId + "&SourceID=" + UrlBuilder.encode(action.sourceId)
                + "&ActionParam=" + UrlBuilder.encode(action.actionParam) + "&SelectedID="
                + UrlBuilder.encode(action.selectedId) + "&Keyword=" + UrlBuilder.encode(keyword) + "&PageIndex=" + page
                + "&PageSize=" + pageSize + (extra == null ? "" : "&Mode=" + UrlBuilder.encode(extra.toString()))
                + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /** A picture's address for a cell of the given width. */
    public static String getScaledImageUrl(BaseActivity activity, Object url, int width) {
        // A null url stays null.
        return resolveImageUrl(activity, url == null ? null : url.toString(), width, 0);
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
        // getJSONObject throws when the answer has no StatusInfo, so a missing status surfaces as
        // an exception, not a result.
        return new ActionResult(json.getJSONObject("StatusInfo"));
    }

    /**
     * All items of a map module (the action's list), each with its place where it has one.
     */
    public static ContentListResult loadMapList(Context context, ActionItem item) throws Exception {
        return new ContentListResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/action/MapList."
                + UrlBuilder.extension + "?ActionID=" + item.actionId + "&ActionParam=" + UrlBuilder.encode(item.actionParam)
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * An item's content page (the content call), at a page, in the optimized or the original
     * layout, sized for the screen's width; refresh bypasses the cache.
     */
    public static ActionHolder fetchContent(Context context, int zid, int actionId, String sourceId, String param, int page,
            int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
        // Content and detail share itemJson; only the call's name differs.
        return itemPage(context, "ContentShow", zid, actionId, sourceId, item.type, param, page, noOptimize, navId, refresh,
                String.valueOf(width), reload);
    }

    /**
     * An item's detail page (a person's or a weibo's), with the same parameters as its content.
     */
    public static ActionHolder fetchDetail(Context context, int zid, int actionId, String sourceId, String param, int page,
            int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
        return itemPage(context, "DetailShow", zid, actionId, sourceId, item.type, param, page, noOptimize, navId, refresh,
                String.valueOf(width), reload);
    }

    /**
     * A content page again, as the content view asks for it (another page, layout or address).
     */
    public static ActionHolder buildContentShowInfo(Context context, String sourceId, int contentId, String param, int type,
            int page, int noOptimize, String navId, String refresh, String width, ActionItem item, boolean reload)
            throws Exception {
        // The zid comes from the item, and the width is passed on already as text.
        return itemPage(context, "ContentShow", item.zid, contentId, sourceId, type, param, page, noOptimize, navId, refresh,
                width, reload);
    }

    private static ActionHolder itemPage(Context context, String name, int zid, int id, String sourceId, int type,
            String param, int page, int noOptimize, String navId, String refresh, String width, boolean reload)
            throws Exception {
        return new ActionHolder(itemJson(context, name, zid, id, sourceId, type, param, page, noOptimize, navId, refresh,
                width, reload));
    }

    private static JSONObject itemJson(Context context, String name, int zid, int id, String sourceId, int type,
            String param, int page, int noOptimize, String navId, String refresh, String width, boolean reload)
            throws Exception {
        // param is appended raw after Width's value, so it must be empty or begin with "&" (e.g.
        // "&hpUid=N"). Otherwise it runs into the width. !reload goes where fetchFormShowList
        // passes useCache.
        return (HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/content/" + name + "."
                + UrlBuilder.extension + "?ZID=" + zid + "&ActionID=" + id + "&SourceID=" + UrlBuilder.encode(sourceId)
                + "&Type=" + type + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + UrlBuilder.encode(navId)
                + "&Refresh=" + refresh + "&Width=" + width + param + UrlBuilder.getCommonParams(context), 0, !reload,
                false));
    }

    /**
     * A person's page (the detail call) for the view's request: its address part and its
     * parameters (e.g. "&hpUid=N").
     */
    public static PersonDetailResult loadDetailPage(BaseActivity activity, String url, int id, String sourceId,
            String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem request,
            boolean reload) throws Exception {
        // url and params are joined into that one raw param, under the same "&" rule.
        return new PersonDetailResult(itemJson(activity, "DetailShow", request.zid, id, sourceId, request.type,
                url + params, page, noOptimize, navId, refresh, String.valueOf(width), reload));
    }

    /**
     * A commodity's detail (the commodity call) for the view's item: its address part and its
     * parameters.
     */
    public static CommodityDetailResult loadDetail(BaseActivity activity, String url, int id, String sourceId,
            String params, int page, int noOptimize, String navId, String refresh, int width, ActionItem item,
            boolean reload) throws Exception {
        return new CommodityDetailResult(itemJson(activity, "CommodityDetail", item.zid, id, sourceId, item.type,
                url + params, page, noOptimize, navId, refresh, String.valueOf(width), reload));
    }

    /**
     * A page of a weibo's list: the weibo and the list ("ID=N&ListType=T"), the page; refresh
     * bypasses the cache.
     */
    public static WeiboDetailResult fetchWeiboDetail(Activity activity, Object detailId, Object page, boolean reload)
            throws Exception {
        // detailId is a query fragment ("ID=N&ListType=T") inserted raw right after "?".
        return new WeiboDetailResult(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/content/WeiboDetail."
                + UrlBuilder.extension + "?" + detailId + "&Page=" + page + UrlBuilder.getCommonParams(activity), 0, !reload,
                false));
    }

    /**
     * A page of comments for the list's query ("Type=T&ShopID=N&OrderID=M", "&self=1" for the
     * user's own).
     */
    public static CommentPage loadComments(Context context, String url, int page, int pageSize) throws Exception {
        // url goes right after "?", so it begins with a key such as "Type=", not "&".
        return new CommentPage(HttpClient.get(context, commentUrl(context, "WsCommentList") + url + "&Page=" + page
                + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** A page of a shop's comments (type 222). */
    public static CommentPage getShopComments(BaseActivity activity, Object params, int page, int pageSize)
            throws Exception {
        // params is appended right after "Type=222", so it must be empty or begin with "&".
        return loadComments(activity, "Type=222" + params, page, pageSize);
    }

    /** A page of goods' comments. */
    public static CommentPage getItemComments(BaseActivity activity, Object params, int page, int pageSize)
            throws Exception {
        return loadComments(activity, "Type=221" + params, page, pageSize);
    }

    /**
     * Sends a comment on the shop or goods (and order), or a reply to a comment and its author
     * (ids 0 for none); the server refuses an empty one.
     */
    public static OrderSubmitResponse submitComment(Context context, long shopId, String content, Object replyCommentId,
            Object replyUserId, long orderId, String images, String score) throws Exception {
        // Content, images and score are encoded; the ids go in through their toString.
        return new OrderSubmitResponse(HttpClient.get(context, commentUrl(context, "WsCommentSubmit") + "ShopID=" + shopId
                + "&OrderID=" + orderId + "&Content=" + UrlBuilder.encode(content) + "&ReplyCommentID=" + replyCommentId
                + "&ReplyUserID=" + replyUserId + "&Images=" + UrlBuilder.encode(images) + "&Score="
                + UrlBuilder.encode(score) + UrlBuilder.getCommonParams(context), 0, false, true));
    }

    /** Approves a comment awaiting approval. */
    public static ActionResult approveComment(Object context, Object commentId) throws Exception {
        // A context that is not a Context throws ClassCastException.
        return commentAction((Context) context, "WsCommentCheck", commentId);
    }

    /** Deletes the user's comment. */
    public static ActionResult deleteComment(BaseActivity activity, Object commentId) throws Exception {
        return commentAction(activity, "WsCommentDelete", commentId);
    }

    private static ActionResult commentAction(Context context, String name, Object commentId) throws Exception {
        // The answer must carry StatusInfo, or getJSONObject throws.
        return new ActionResult(HttpClient.get(context, commentUrl(context, name) + "commentId=" + commentId
                + UrlBuilder.getCommonParams(context), 0, false, true).getJSONObject("StatusInfo"));
    }

    private static String commentUrl(Context context, String name) {
        return UrlBuilder.getServerUrl(context, "") + "/weshop/item/" + name + "." + UrlBuilder.extension + "?";
    }

    /**
     * Reads a link in a content page: "actionitem:N" opens the page's action N, "actionitems:N"
     * the group N; a link to the server's content call loads that content in the page (its NavID
     * picks the part); "action:Name=..&Type=.." opens the action it carries; any other web address
     * is an original page, loaded by the web view.
     */
    public static UrlParseResult parseUrl(Activity activity, String url) {
        UrlParseResult result = new UrlParseResult();
        // Only a content link sets url, so every other kind of link leaves it "".
        result.url = "";
        String content = UrlBuilder.getServerUrl(activity, "") + "/content/ContentShow.";
        if (url.startsWith("actionitems:")) {
            result.action = UrlAction.ACTIONGROUP;
            result.index = url.substring("actionitems:".length());
        } else if (url.startsWith("actionitem:")) {
            result.action = UrlAction.ACTION;
            result.index = url.substring("actionitem:".length());
        } else if (url.startsWith(content) && url.indexOf('?') > 0) {
            result.reload = true;
            String query = url.substring(url.indexOf('?') + 1);
            // ".../ContentShow.x?ID=5&NavID=2" gives url "&ID=5&NavID=2" and navId "2". If NavID
            // repeats, the last one wins.
            result.url = "&" + query;
            for (String pair : query.split("&")) {
                if (pair.startsWith("NavID=")) {
                    result.navId = pair.substring("NavID=".length());
                }
            }
        } else if (url.startsWith("action:")) {
            ActionLauncher.launch(activity, linkedAction(url.substring("action:".length())), null);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            result.isOrgUrl = true;
            result.loadInWebView = true;
        }
        return result;
    }

    /**
     * The item the server picks for a shake on the shake page that the action names.
     */
    public static ShakeItem loadShakeItem(Context context, ActionItem item) throws Exception {
        return new ShakeItem(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/content/Shake."
                + UrlBuilder.extension + "?ActionID=" + item.actionId + "&ActionParam=" + UrlBuilder.encode(item.actionParam)
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * A module page: the call the action's ApiPath names, with the action's parameters.
     */
    public static ModulePage loadModulePage(Context context, Object apiPath, Object params) throws Exception {
        return new ModulePage(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/" + apiPath + "."
                + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** The action an "action:" link's query describes, by the keys of a configured action. */
    private static ActionItem linkedAction(String query) {
        // "Name=Shop%20A&Type=3" becomes {"Name":"Shop A","Type":"3"}. Every value is a string,
        // and a repeated key keeps its last value.
        JSONObject json = new JSONObject();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without "=" or with an empty key are skipped.
            if (eq > 0) {
                try {
                    json.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    // A value that fails to decode drops only its own pair; the rest of the action
                    // is still built.
                    log("bad action link: " + query);
                }
            }
        }
        return new ActionItem(json);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * The form an action shows: its fields and the actions it can be sent with.
     */
    public static FormShowList fetchFormShowList(Context context, int zid, int actionId, String sourceId, String param,
            ActionItem item, boolean useCache) throws Exception {
        // Unlike the other calls, the server address follows the item's urlType, and the cache
        // time comes from the item.
        return new FormShowList(HttpClient.get(context, UrlBuilder.getServerUrl(context, item.urlType) + "/action/FormShowList."
                + UrlBuilder.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + UrlBuilder.encode(sourceId)
                + "&" + param + UrlBuilder.getCommonParams(context), item.cacheTime, useCache, false));
    }

    /**
     * Sends a form's values (a query) with an action; the answer tells whether the server took it.
     */
    public static Object requestAction(BaseActivity activity, Object actionType, Object actionId, Object actionParams,
            Object actionData, ActionRequest action, boolean useCache) throws Exception {
        // actionParams and actionData are queries joined raw with "&", so neither may begin with
        // "&".
        return new ActionResponse(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/action/ActionSubmit."
                + UrlBuilder.extension + "?ActionType=" + actionType + "&ActionID=" + actionId + "&" + actionParams + "&"
                + actionData + UrlBuilder.getCommonParams(activity), 0, useCache, true));
    }

    /**
     * The app's own statistics (type "2"): a screen that keeps them is opened.
     */
    public static void initSession(Activity activity) {
        logInfo("Statistics", activity.getClass().getName() + ": opened");
    }

    /**
     * One page of a gallery: the action (or tab) with its parameter, a keyword, the page index and
     * size (0: the server's size), and the screen's mode where it was opened with one.
     */
    public static Object loadGallery(BaseActivity activity, ActionItem action,
            String keyword, int page, int pageSize, Object extra) throws Exception {
        return new GalleryData(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/content/GalleryList."
                + UrlBuilder.extension + "?ActionID=" + action.actionId + "&ActionParam="
                + UrlBuilder.encode(action.actionParam) + "&Keyword=" + UrlBuilder.encode(keyword) + "&PageIndex="
                + page + "&PageSize=" + pageSize + (extra == null ? "" : "&Mode=" + UrlBuilder.encode(extra.toString()))
                + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /**
     * A picture's URL asking for it at the given width.
     */
    public static String getImageUrl(BaseActivity activity, Object url, int width) {
        // url must be a non-null String: another type throws ClassCastException, and null fails at
        // indexOf below.
        String image = resolveImageUrl(activity, (String) url, width, 0);
        return image + (image.indexOf('?') < 0 ? "?" : "&") + "width=" + width;
    }

    /**
     * A favourite call with the parameters the server handed out for it: they make a shop a
     * favourite, or no favourite any more.
     */
    public static PersonalInfoResult requestFavorite(Context context, Object params) throws Exception {
        return new PersonalInfoResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "")
                + "/weshop/shop/WsShopFavorite." + UrlBuilder.extension + "?" + params
                + UrlBuilder.getCommonParams(context), 0, false, false));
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

    /**
     * The user's receiver addresses.
     */
    public static AddressInfo loadReceiverAddresses(Context context) throws Exception {
        return new AddressInfo(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/user/WsReceiverList."
                + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * Sends a changed address (or one marked deleted); on success the address takes the server's
     * copy.
     */
    public static ActionResult updateReceiver(Activity activity, ReceiverInfo receiver) throws Exception {
        JSONObject json = HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/weshop/user/WsReceiverUpdate."
                + UrlBuilder.extension + "?ID=" + receiver.id + "&Province=" + receiver.provinceId + "&City="
                + receiver.cityId + "&District=" + receiver.districtId + "&postCode=" + UrlBuilder.encode(receiver.postCode)
                + "&address=" + UrlBuilder.encode(receiver.address) + "&receiverName=" + UrlBuilder.encode(receiver.receiverName)
                + "&mobileNumber=" + UrlBuilder.encode(receiver.mobileNumber) + "&areaCode=" + UrlBuilder.encode(receiver.areaCode)
                + "&phoneNumber=" + UrlBuilder.encode(receiver.phoneNumber) + "&phoneExt=" + UrlBuilder.encode(receiver.phoneExt)
                + "&IsDefault=" + receiver.isDefault + "&IsDelete=" + receiver.isDeleted + UrlBuilder.getCommonParams(activity),
                0, false, false);
        // Without StatusInfo the result is read from an empty object.
        ActionResult result = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        if (result.success && json.optJSONObject("Receiver") != null) {
            // The server's copy is written into the caller's receiver in place, only on success
            // and only when the answer has a Receiver.
            receiver.read(json.getJSONObject("Receiver"));
        }
        return result;
    }

    /**
     * The areas under an area: the picker's first level under the country (1), then a province's
     * cities, a city's districts.
     */
    public static CityListInfo fetchCityList(Activity activity, int parentId) throws Exception {
        return new CityListInfo(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/weshop/user/WsCityList."
                + UrlBuilder.extension + "?ParentID=" + parentId + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /**
     * The user's cart.
     */
    public static CartInfo loadCart(Context context) throws Exception {
        return new CartInfo(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/order/WsOrderCart."
                + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * Changes the quantity of a line of the cart (0 removes it).
     */
    public static ActionResult updateCartLine(Context context, String cartId, long lineId, int count) throws Exception {
        return new ActionResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/order/WsShopCartUpdate."
                + UrlBuilder.extension + "?CartID=" + cartId + "&LineID=" + lineId + "&Num=" + count
                + UrlBuilder.getCommonParams(context), 0, false, false).optJSONObject("StatusInfo"));
    }

    /**
     * A spinner with a message over the payment screen (the dialog).
     */
    public static Object showProgress(cn.ralrotra.client3088934.PaylistActivity activity, Object title, String message,
            boolean cancelable) {
        // A null title stays null. The spinner is indeterminate.
        return android.app.ProgressDialog.show(activity, title == null ? null : String.valueOf(title), message, true, cancelable);
    }

    /**
     * The payment's outcome in a dialog; the success message's OK closes the payment with its
     * result.
     */
    public static void showMessage(cn.ralrotra.client3088934.PaylistActivity activity, String title, String message, int icon) {
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(cn.ralrotra.client3088934.R.string.dialog_ok,
                        message.equals(activity.getString(cn.ralrotra.client3088934.R.string.alipay_py_success))
                                ? new PayResultDismissListener(activity) : null).show();
    }

    /**
     * The page of an order for goods bought at once (the action's parameters: item, SKU, count).
     */
    public static OrderInfo loadOrderConfirm(Context context, String params) throws Exception {
        return new OrderInfo(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm."
                + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * An order's price to the receiver for a count of the SKU.
     */
    public static SubmitTaskResult queryOrderPrice(BaseActivity activity, Object shopId, int count, long receiverId, long skuId)
            throws Exception {
        return new SubmitTaskResult(HttpClient.get(activity, UrlBuilder.getServerUrl(activity, "") + "/weshop/order/WsOrderPrice."
                + UrlBuilder.extension + "?ShopID=" + shopId + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId="
                + skuId + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /**
     * A page of the user's orders, in the state the screen's action names ("State=N", none for
     * all).
     */
    public static OrderData loadOrders(BaseActivity activity, Object userId, int pageSize, int page) throws Exception {
        // The user id is encoded; the action's parameters follow raw after "&".
        return new OrderData(HttpClient.get(activity, orderUrl(activity, "WsOrderList") + "UserID=" + UrlBuilder.encode(
                String.valueOf(userId)) + "&PageIndex=" + page + "&PageSize=" + pageSize + "&" + activity.actionItem.actionParam
                + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /** Has the server carry out an order's action (its parameters name the order). */
    public static ActionResult runOrderAction(Context context, ActionItem action) throws Exception {
        return new ActionResult(HttpClient.get(context, orderUrl(context, "WsOrderReceive") + action.actionParam
                + UrlBuilder.getCommonParams(context), 0, false, true).getJSONObject("StatusInfo"));
    }

    private static String orderUrl(Context context, String name) {
        return UrlBuilder.getServerUrl(context, "") + "/weshop/order/" + name + "." + UrlBuilder.extension + "?";
    }

    /** A picture's address for a cell of the given size. */
    public static String imageUrl(Context context, Object url, int width, int height) {
        return resolveImageUrl(context, url == null ? null : url.toString(), width, height);
    }

    /** The detail of the order that the screen's action names ("OID=N"). */
    public static OrderDetailData loadOrderDetail(BaseActivity activity, Object userId) throws Exception {
        return new OrderDetailData(HttpClient.get(activity, orderUrl(activity, "WsOrderDetail") + "UserID="
                + UrlBuilder.encode(String.valueOf(userId)) + "&" + activity.actionItem.actionParam
                + UrlBuilder.getCommonParams(activity), 0, false, false));
    }

    /** The logistics of the order (and parcel) that the parameters name. */
    public static LogisticResult fetchLogistic(Context context, String params) throws Exception {
        return new LogisticResult(HttpClient.get(context, orderUrl(context, "WsLogistic") + params
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * An evaluation sent as a comment (an action with UseApi): the order's parameters ("OID=N")
     * go with it.
     */
    public static OrderSubmitResponse submitOrderComment(Context context, long shopId, String content,
            Object replyCommentId, Object replyUserId, long orderId, String images, String orderParams) throws Exception {
        return new OrderSubmitResponse(HttpClient.get(context, commentUrl(context, "WsCommentSubmit") + orderParams
                + "&ShopID=" + shopId + "&OrderID=" + orderId + "&Content=" + UrlBuilder.encode(content)
                + "&ReplyCommentID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&Images="
                + UrlBuilder.encode(images) + UrlBuilder.getCommonParams(context), 0, false, true));
    }

    /** A page of a personal center's list (the page's parameters, "&kid=N" for a tab). */
    public static PageResponse loadPage(Context context, String params, int page, int pageSize) throws Exception {
        return new PageResponse(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/user/WsPersonalPage."
                + UrlBuilder.extension + "?" + params + "&PageIndex=" + page + "&PageSize=" + pageSize
                + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * A user's personal info: read where the request is the user's detail address (a query);
     * given the user's id, it signs the user in for the day.
     */
    public static PersonalInfoResult loadPersonalInfo(Context context, Object request) throws Exception {
        // A request containing "=" is used as the query as it stands. Otherwise it is taken as a
        // user id: 42 gives "SignIn=1&UserID=42".
        String query = String.valueOf(request).indexOf('=') >= 0 ? String.valueOf(request)
                : "SignIn=1&UserID=" + UrlBuilder.encode(String.valueOf(request));
        return new PersonalInfoResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/user/WsPersonalInfo."
                + UrlBuilder.extension + "?" + query + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** The logged-in user's information. */
    public static ApiResult getUserInfo(Context context) throws Exception {
        return new ApiResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/user/WsUserInfo."
                + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * Sends a message to a user (toUID): the server's status.
     */
    public static ActionResult sendMessage(Context context, String toUid, String content) throws Exception {
        return new ActionResult(HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/weshop/message/WsMessageSend."
                + UrlBuilder.extension + "?toUID=" + toUid + "&Content=" + java.net.URLEncoder.encode(content, "UTF-8")
                + UrlBuilder.getCommonParams(context), 0, false, true).getJSONObject("StatusInfo"));
    }
}
