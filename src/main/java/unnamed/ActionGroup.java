/*
 * Parses one action group from JSON: its ID, its Name, and one ActionItem for each object in
 * Items, kept in order. It is Serializable, and toString gives its name.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A configured group of actions, shown on the home screen under its name.
 */
public class ActionGroup implements Serializable {

    public int id;
    public String name;
    public List items = new ArrayList();

    public ActionGroup(JSONObject json) {
        id = json.optInt("ID");
        name = json.optString("Name");
        JSONArray array = json.optJSONArray("Items");
        // A missing Items array leaves the list empty; the null check is part of the loop
        // condition.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ActionItem(array.optJSONObject(i)));
        }
    }

    /**
     * Widgets that show an object through toString display the group's name.
     */
    public String toString() {
        return name;
    }
}
