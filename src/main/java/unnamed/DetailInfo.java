/*
 * Builds the commodity page model from JSON. Each of the four sections is read from its own
 * sub-object through part(), which substitutes an empty object when the key is missing. Because of
 * this, every section object is always created and missing text fields come out as empty strings.
 * action() makes each section's Action sub-object into an ActionItem, or null when absent. The
 * gallery gets one GalleryImage per element of the Gallery array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a commodity's page shows: the main part (pictures, title, summary, prices, notes and its
 * button), a secondary line, a second button, a picture section and a gallery; each part may
 * carry the action it opens.
 */
public class DetailInfo {

    public Main main;
    public Secondary secondary;
    public Tertiary tertiary;
    public ImageSection imageSection;
    public List gallery = new ArrayList();

    /**
     * Missing keys fall back to org.json's opt defaults: false for both flags, an empty string for
     * text and 0 for style.
     */
    public static class ButtonState {
        public boolean visible;
        public String text;
        public boolean disabled;
        public int style;

        ButtonState(JSONObject json) {
            visible = json.optBoolean("Visible");
            text = json.optString("Text");
            disabled = json.optBoolean("Disabled");
            style = json.optInt("Style");
        }
    }

    public static class Main {
        public Object action;
        public String[] pics;
        public String title;
        public String summary;
        public String price;
        public String oldPrice;
        public String note;
        public String tag;
        public String remark;
        public ButtonState buttonState;
    }

    public static class Secondary {
        public Object action;
        public String title;
        public String detail;
        public String note;
    }

    public static class Tertiary {
        public Object action;
        public ButtonState buttonState;
    }

    public static class ImageSection {
        public Object action;
        public String title;
        public String imageUrl;
        public String icon;
    }

    public DetailInfo(JSONObject json) throws Exception {
        JSONObject part = part(json, "Main");
        main = new Main();
        main.action = action(part);
        JSONArray pics = part.optJSONArray("Pics");
        // The array always has at least one slot. With no Pics it has length 1; with three pics it
        // has length 3, and the loop then overwrites index 0.
        main.pics = new String[pics == null || pics.length() == 0 ? 1 : pics.length()];
        // Pre-filled so that the no-picture case holds an empty string at index 0 rather than
        // null.
        main.pics[0] = "";
        for (int i = 0; pics != null && i < pics.length(); i++) {
            main.pics[i] = pics.getString(i);
        }
        main.title = part.optString("Title");
        main.summary = part.optString("Summary");
        main.price = part.optString("Price");
        main.oldPrice = part.optString("OldPrice");
        main.note = part.optString("Note");
        main.tag = part.optString("Tag");
        main.remark = part.optString("Remark");
        // A Button key whose value is not an object makes getJSONObject throw, and that exception
        // leaves the whole constructor.
        main.buttonState = part.has("Button") ? new ButtonState(part.getJSONObject("Button")) : null;
        part = part(json, "Secondary");
        secondary = new Secondary();
        secondary.action = action(part);
        secondary.title = part.optString("Title");
        secondary.detail = part.optString("Detail");
        secondary.note = part.optString("Note");
        part = part(json, "Tertiary");
        tertiary = new Tertiary();
        tertiary.action = action(part);
        tertiary.buttonState = part.has("Button") ? new ButtonState(part.getJSONObject("Button")) : null;
        part = part(json, "ImageSection");
        imageSection = new ImageSection();
        imageSection.action = action(part);
        imageSection.title = part.optString("Title");
        imageSection.imageUrl = part.optString("ImageUrl");
        imageSection.icon = part.optString("Icon");
        JSONArray items = json.optJSONArray("Gallery");
        for (int i = 0; items != null && i < items.length(); i++) {
            // An element that is not a JSON object makes getJSONObject throw, which ends the
            // parse.
            gallery.add(new GalleryImage(items.getJSONObject(i)));
        }
    }

    /**
     * The fallback empty object lets callers use optString and has without null checks.
     */
    private static JSONObject part(JSONObject json, String name) {
        return json.optJSONObject(name) != null ? json.optJSONObject(name) : new JSONObject();
    }

    private static Object action(JSONObject part) {
        return part.optJSONObject("Action") != null ? new ActionItem(part.optJSONObject("Action")) : null;
    }
}
