package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The shop a goods item is sold by, as its detail names it.
 */
public class ShopProfile implements Serializable {

    public String shopId;
    public String name;

    public ShopProfile(JSONObject json) {
        // The ID is kept as a string here, unlike ShopInfo's int id.
        shopId = json.optString("ID");
        name = json.optString("Name");
        // connectedUrl is null unless ConnectedUrl is a JSON object.
        connectedUrl = json.optJSONObject("ConnectedUrl") == null ? null : new ActionItem(json.optJSONObject("ConnectedUrl"));
        hpUid = json.optString("HpUid");
        altHpUid = json.optString("AltHpUid");
    }

    /** The shop's own page (an action), or none. */
    public ActionItem connectedUrl;
    /** The users whose pages the shop links to: its owner and its contact. */
    public String hpUid;
    public String altHpUid;
}
