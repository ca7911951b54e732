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
        keepHistory = json.optBoolean("KeepHistory", true);
        url = json.optString("Url");
    }

    /** Whether the screen it opens stays in the back stack (a configured action's does unless it says not). */
    public boolean keepHistory;

    /** The address its screen loads from, where it names one. */
    public String url = "";
}
