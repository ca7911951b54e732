package unnamed;

import org.json.JSONObject;

/**
 * One picture of a list or gallery: its address and the parameter that loads what it stands for.
 */
public class ImageItem {

    public String imageUrl;
    public String param;

    public ImageItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        param = json.optString("Param");
    }
}
