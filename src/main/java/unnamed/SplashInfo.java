package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The configured splash: its picture, how long it stays, and what a click on it opens.
 */
public class SplashInfo {

    public String imageUrl;
    public int linkType;
    public int duration;
    public ArrayList items = new ArrayList();

    public SplashInfo(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        linkType = json.optInt("LinkType");
        // Duration falls back to 3000 when the key is absent.
        duration = json.optInt("Duration", 3000);
        JSONArray array = json.optJSONArray("Items");
        // A missing Items array leaves the list empty rather than null.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ActionItem(array.optJSONObject(i)));
        }
    }
}
