package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The advert the HTML mode shows over its first page: its picture, how long it stays, and what a
 * click on it opens (link mode 0 opens the first item).
 */
public class AdvInfo implements Serializable {

    public String imageUrl;
    public int linkMode;
    public int duration;
    public ArrayList items = new ArrayList();

    public AdvInfo(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        linkMode = json.optInt("LinkMode");
        // Duration is 3000 when the server leaves it out.
        duration = json.optInt("Duration", 3000);
        JSONArray array = json.optJSONArray("Items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // A non-object entry is read as null, and new ActionItem(null) throws.
            items.add(new ActionItem(array.optJSONObject(i)));
        }
    }
}
