package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One configured action: what it shows (name, icon) and what it opens (type and its parameters).
 */
public class ActionItem implements Serializable {

    public String name;
    public String iconUrl = "";
    public String title;
    public int type;
    public int typeId;
    public int actionId;
    public int actionType;
    public String actionParam = "";
    public String sourceId = "";
    public int zid;
    public int menuType;
    /** The action's code; a list of code 261 loads anew when a page it opened returns. */
    public int actionCode;
    /** A sort tab's direction: 10 descending, 11 ascending. */
    public int sortState;
    /** The picture a grid is narrowed to (its id), sent with the grid's request. */
    public String selectedId = "";
    /** The action an item opens when it has several. */
    public boolean isDefault;
    public int contentType;
    public boolean keepHistory;
    public int viewMode;
    public int contentId;
    /** For the views opened by type: their request's address part, item id and parameters. */
    public String url = "";
    public int id;
    public String params = "";
    /** The icon a gallery's tab shows beside its name (10 or 11). */
    public int iconType;

    /**
     * For actions built in code, such as push alerts and the address detail. Fields keep their
     * declared defaults: empty strings, zeros, and cacheMode -1.
     */
    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        name = json.optString("Name");
        // The title falls back to the name when the server gives none.
        title = json.optString("Title", name);
        iconUrl = json.optString("IconUrl");
        type = json.optInt("Type");
        typeId = json.optInt("TypeID");
        actionId = json.optInt("ActionID");
        actionType = json.optInt("ActionType");
        actionParam = json.optString("ActionParam");
        sourceId = json.optString("SourceID");
        zid = json.optInt("ZID");
        menuType = json.optInt("MenuType");
        actionCode = json.optInt("ActionCode");
        sortState = json.optInt("SortState");
        isDefault = json.optBoolean("IsDefault");
        contentType = json.optInt("ContentType");
        // History is kept unless the server sends false.
        keepHistory = json.optBoolean("KeepHistory", true);
        viewMode = json.optInt("ViewMode");
        // Falls back to actionId, so actionId must be read first.
        contentId = json.optInt("ContentID", actionId);
        url = json.optString("Url");
        id = json.optInt("ID");
        params = json.optString("Params");
        // These fields are declared further down. Java runs all field initializers before this
        // body, so the values set here are not overwritten by those defaults.
        apiPath = json.optString("ApiPath");
        urlType = json.optString("UrlType");
        cacheTime = json.optInt("CacheTime");
        iconType = json.optInt("IconType");
        confirmRequired = json.optBoolean("ConfirmRequired");
        useApi = json.optBoolean("UseApi");
        selected = json.optBoolean("Selected");
    }

    /** Where the server gives the action's page (path and name of the call). */
    public String apiPath = "";
    /** Which server the action's calls go to ("" for the app's own). */
    public Object urlType = "";
    /** Seconds the action's answers may be kept; negative for none. */
    public int cacheTime;

    /**
     * For a payment: the server its calls go to, the ZID's suffix, how long answers may be kept
     * (-1: not kept), and the screen's result code once paid.
     */
    public Object baseUrlPath = "";
    /**
     * Neither constructor reads these from JSON.
     */
    public String zidSuffix = "";
    public int cacheMode = -1;
    public int uiControl;
    /** Whether the user is asked before the action runs, and whether they have said yes. */
    public boolean confirmRequired;
    /**
     * Never read from JSON, so every new item starts unconfirmed.
     */
    public boolean confirmed;
    /** An evaluation sent through the comment call instead of the order's finish call. */
    public boolean useApi;
    /** The tab shown (a logistics tab). */
    public boolean selected;
}
