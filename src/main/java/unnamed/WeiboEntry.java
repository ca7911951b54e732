package unnamed;

import org.json.JSONObject;

/**
 * An entry of a weibo's list: who wrote it, what, and when.
 */
public class WeiboEntry {

    public String name;
    public String text;
    public String time;

    /**
     * Missing keys give empty strings, never null.
     */
    public WeiboEntry(JSONObject json) {
        name = json.optString("Name");
        text = json.optString("Text");
        time = json.optString("Time");
    }
}
