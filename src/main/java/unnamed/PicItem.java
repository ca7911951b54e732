package unnamed;

import org.json.JSONObject;

/**
 * A picture of a goods' detail, with the user who added it.
 */
public class PicItem implements java.io.Serializable {

    public Object imageUrl;
    public String userId;

    public PicItem(JSONObject json) {
        // Always a String here, even though the field is typed Object.
        imageUrl = json.optString("ImageUrl");
        userId = json.optString("UserID");
    }
}
