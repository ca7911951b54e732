package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a form sent with an action: its status and message.
 */
public class ActionResponse {

    public ActionResult result;

    public ActionResponse(JSONObject json) throws Exception {
        // Unlike ActionHolder, a missing StatusInfo throws here.
        result = new ActionResult(json.getJSONObject("StatusInfo"));
    }
}
