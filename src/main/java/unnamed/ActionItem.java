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

    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        name = json.optString("Name");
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
        apiPath = json.optString("ApiPath");
        keepHistory = json.optBoolean("KeepHistory");
        url = json.optString("Url");
        urlType = json.optString("UrlType");
        cacheTime = json.optInt("CacheTime");
    }

    /** Where the server gives the action's page (path and name of the call). */
    public String apiPath = "";
    /** Whether the action's screen stays in the back stack. */
    public boolean keepHistory;
    /** The web page an inner web action shows: an address, or a path on the app's server. */
    public String url = "";
    /** Which server the action's calls go to ("" for the app's own). */
    public Object urlType = "";
    /** Seconds the action's answers may be kept; negative for none. */
    public int cacheTime;
}
