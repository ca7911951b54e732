package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One picture of an image list as the server gives it: its id, title and picture.
 */
public class ImageItem implements Serializable {

    public String id;
    public String title;
    public String imageUrl;
    public String param;

    /**
     * optString gives an empty string for a missing key, so no field is ever null.
     */
    public ImageItem(JSONObject json) {
        id = json.optString("ID");
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        param = json.optString("Param");
    }
}
