package unnamed;

import org.json.JSONObject;

/**
 * One content entry of a list or gallery as the server gives it: its title, summary and picture,
 * and what more it is (a product, with its own picture, name and prices).
 */
public class ContentItem {

    public String title;
    public String summary;
    public String imageUrl;
    public ContentExtra extra;

    public ContentItem(JSONObject json) {
        title = json.optString("Title");
        summary = json.optString("Summary");
        imageUrl = json.optString("ImageUrl");
        JSONObject extraJson = json.optJSONObject("Extra");
        if (extraJson != null) {
            extra = new ContentExtra(extraJson);
        }
    }
}
