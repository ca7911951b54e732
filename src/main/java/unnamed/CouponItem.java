package unnamed;

import org.json.JSONObject;

/**
 * A coupon in the user's list: what it takes off in which shop, and its state (0 offered to the
 * user, 1 held, 2 used, -1 on offer to draw by its key); the action a tap opens, where it has one.
 */
public class CouponItem {

    public int logId;
    public String name;
    public String shopName;
    public int status;
    public String key;
    public ActionItem actionItem;

    public CouponItem(JSONObject json) {
        // optInt gives 0 for a missing value, so a missing Status reads as offered.
        logId = json.optInt("LogID");
        name = json.optString("Name");
        shopName = json.optString("ShopName");
        status = json.optInt("Status");
        key = json.optString("Key");
        // actionItem is null without an Action object; callers must check before opening it.
        actionItem = json.optJSONObject("Action") != null ? new ActionItem(json.optJSONObject("Action")) : null;
    }
}
