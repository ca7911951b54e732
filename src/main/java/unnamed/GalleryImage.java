package unnamed;

import org.json.JSONObject;

/**
 * A picture of a commodity's gallery: the picture, its title and the action it opens, if any.
 */
public class GalleryImage {

    public String imageUrl;
    public String title;
    public ActionItem action;

    public GalleryImage(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        // action is null where the JSON holds no Action object; missing strings read as empty.
        action = json.optJSONObject("Action") != null ? new ActionItem(json.optJSONObject("Action")) : null;
    }
}
