package unnamed;

import org.json.JSONObject;

/**
 * One picture of a list or grid: its id and address.
 */
public class ImageItem {

    public String id;
    public String imageUrl;

    public ImageItem(JSONObject json) {
        id = json.optString("ID");
        imageUrl = json.optString("ImageUrl");
    }
}
