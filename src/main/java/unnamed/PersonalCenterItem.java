package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods item of a list: title, pictures, price (null when it has none) and the action that
 * opens it.
 */
public class PersonalCenterItem implements java.io.Serializable {

    public String title;
    public List images = new ArrayList();
    public Price price;
    public ActionItem action;

    /**
     * Missing keys give an empty title and no images; Price and Action stay null when absent or
     * not objects.
     */
    public PersonalCenterItem(JSONObject json) {
        title = json.optString("Title");
        JSONArray list = json.optJSONArray("Images");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Image order is kept; the list adapter shows only the first one.
            images.add(list.optString(i));
        }
        if (json.optJSONObject("Price") != null) {
            price = new Price(json.optJSONObject("Price"));
        }
        if (json.optJSONObject("Action") != null) {
            action = new ActionItem(json.optJSONObject("Action"));
        }
    }
}
