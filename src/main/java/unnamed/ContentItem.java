package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One entry of a content list as the server gives it: its id, title, summary and picture.
 */
public class ContentItem implements Serializable {

    public String id;
    public String title;
    public String summary;
    public String imageUrl;

    public ContentItem(JSONObject json) {
        id = json.optString("ID");
        title = json.optString("Title");
        summary = json.optString("Summary");
        imageUrl = json.optString("ImageUrl");
    }
}
