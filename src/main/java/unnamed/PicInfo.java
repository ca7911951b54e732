package unnamed;

import org.json.JSONObject;

/**
 * A picture the server keeps: its id and address.
 */
public class PicInfo {

    public String id;
    public String url;

    public PicInfo(JSONObject json) {
        // Missing fields become empty strings, never null.
        id = json.optString("ID");
        url = json.optString("Url");
    }
}
