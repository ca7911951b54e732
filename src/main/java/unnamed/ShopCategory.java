package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One entry of a shop's catalogue: its id and name.
 */
public class ShopCategory implements Serializable {

    public long id;
    public String name;

    public ShopCategory(JSONObject json) {
        // A missing ID reads as 0, a missing Name as an empty string.
        id = json.optLong("ID");
        name = json.optString("Name");
    }
}
