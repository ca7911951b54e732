package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One content entry of a list or grid: its title, picture and the actions that open it.
 */
public class ContentItem {

    public String title;
    public String imageUrl;
    public List actions = new ArrayList();

    public ContentItem(JSONObject json) {
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        JSONArray array = json.optJSONArray("Actions");
        for (int i = 0; array != null && i < array.length(); i++) {
            actions.add(new ActionItem(array.optJSONObject(i)));
        }
    }
}
