package unnamed;

import org.json.JSONObject;

/**
 * One message the user got: who from, its text and when.
 */
public class MessageEntry {

    public String from;
    public String content;
    public String time;

    /**
     * Each missing key reads as ""; json itself must not be null.
     */
    public MessageEntry(JSONObject json) {
        from = json.optString("From");
        content = json.optString("Content");
        time = json.optString("Time");
    }
}
