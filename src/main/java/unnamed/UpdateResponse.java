package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to the update check: a newer version, its notes and where to download it.
 */
public class UpdateResponse {

    public ActionResult status;
    public String version;
    public String note;
    public String downloadUrl;

    public UpdateResponse(JSONObject json) throws Exception {
        // Unlike the other answers, StatusInfo is required here: getJSONObject throws when it is
        // missing.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        version = json.optString("Version");
        note = json.optString("Note");
        downloadUrl = json.optString("DownloadUrl");
    }
}
