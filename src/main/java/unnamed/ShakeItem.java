package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a shake brought: the server's status, and the item it picked (title, picture and the
 * actions it opens), if any.
 */
public class ShakeItem {

    public ActionResult status;
    public String title;
    public String imageUrl;
    public List actions = new ArrayList();

    public ShakeItem(JSONObject json) throws Exception {
        // A missing StatusInfo throws; a missing Item leaves title and picture null and the action
        // list empty.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONObject item = json.optJSONObject("Item");
        if (item != null) {
            title = item.optString("Title");
            imageUrl = item.optString("ImageUrl");
            JSONArray list = item.optJSONArray("Actions");
            for (int i = 0; list != null && i < list.length(); i++) {
                // An entry that is not an object throws, and that fails the whole item.
                actions.add(new ActionItem(list.getJSONObject(i)));
            }
        }
    }
}
