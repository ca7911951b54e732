package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a new address: the status and the id it gave the address.
 */
public class SaveAddressResult {

    public ActionResult status;
    public long id;

    public SaveAddressResult(JSONObject json) throws Exception {
        // A missing StatusInfo becomes an empty object here instead of throwing.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        // A missing ID reads as 0.
        id = json.optLong("ID");
    }
}
