package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a personal center's tab: its content (the text in data, with the goods or orders it
 * names, each with its action) and its gallery of pictures.
 */
public class ResponseItem implements Serializable {

    public String title;
    public String time;
    public Content content = new Content();
    public Gallery gallery = new Gallery();

    public ResponseItem(JSONObject json) {
        title = json.optString("Title");
        time = json.optString("Time");
        // Null keeps an absent Data key apart from a present one.
        content.data = json.has("Data") ? json.optString("Data") : null;
        JSONArray list = json.optJSONArray("Items");
        // A missing Items array leaves the list empty; the null check sits in the loop condition.
        for (int i = 0; list != null && i < list.length(); i++) {
            // optJSONObject gives null for an entry that is not an object, and that null is passed
            // on as it is.
            content.items.add(new PersonalCenterItem(list.optJSONObject(i)));
        }
        list = json.optJSONArray("Images");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Images are parsed into the same item type as the content items.
            gallery.images.add(new PersonalCenterItem(list.optJSONObject(i)));
        }
    }

    /** The item's text and what it names. */
    public static class Content implements Serializable {
        public Object data;
        public List items = new ArrayList();
    }

    /** The item's pictures. */
    public static class Gallery implements Serializable {
        public List images = new ArrayList();
    }
}
