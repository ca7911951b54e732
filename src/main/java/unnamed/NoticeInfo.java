package unnamed;

import org.json.JSONObject;

/**
 * A notice the configuration carries (a newer version, news): shown once the user confirms it.
 */
public class NoticeInfo {

    public String id;
    public String message;
    public String url;
    public String date;

    /**
     * Each missing key reads as ""; json itself must not be null.
     */
    public NoticeInfo(JSONObject json) {
        id = json.optString("ID");
        message = json.optString("Message");
        url = json.optString("Url");
        date = json.optString("Date");
    }
}
