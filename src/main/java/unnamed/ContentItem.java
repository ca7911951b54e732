package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One content entry of a list or grid as the server gives it: its id, title, summary, picture and
 * the actions that open it.
 */
public class ContentItem implements Serializable {

    public String id;
    public String title;
    public String summary;
    public String imageUrl;
    public ContentExtra extra;

    public ContentItem(JSONObject json) {
        id = json.optString("ID");
        title = json.optString("Title");
        summary = json.optString("Summary");
        imageUrl = json.optString("ImageUrl");
        // Field initializers run before the constructor body, so actions already exists here
        // though declared below. A missing array leaves it empty.
        JSONArray array = json.optJSONArray("Actions");
        for (int i = 0; array != null && i < array.length(); i++) {
            // optJSONObject gives null for a non-object entry, and that null is passed on.
            actions.add(new ActionItem(array.optJSONObject(i)));
        }
        // detail is built even when the JSON has no Detail.
        detail = new ContentDetail(json.optJSONObject("Detail"));
        JSONObject extraJson = json.optJSONObject("Extra");
        // extra stays null without an Extra object; callers must check it.
        if (extraJson != null) {
            extra = new ContentExtra(extraJson);
        }
    }

    /** What the item opens (ActionItems): the one marked default, else the first. */
    public List actions = new ArrayList();
    /** More about the item, such as its place on a map. */
    public ContentDetail detail;
}
