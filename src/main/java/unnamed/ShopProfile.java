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
        shopId = json.optString("ID");
        name = json.optString("Name");
    }
}
