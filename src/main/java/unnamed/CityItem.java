package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A city or district: its id and name.
 */
public class CityItem implements Serializable {

    public int id;
    public String name;

    public CityItem(JSONObject json) {
        id = json.optInt("ID");
        name = json.optString("Name");
    }
}
