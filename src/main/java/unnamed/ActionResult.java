package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The status the server gives with each answer (its "StatusInfo"): success and the message.
 */
public class ActionResult implements Serializable {

    public boolean success;
    public String message = "";
    /** Actions the server offers with a failure, and whether loading again is pointless. */
    public List actions = new ArrayList();
    public boolean noRetry;

    /**
     * From the StatusInfo object or its JSON text.
     */
    public ActionResult(Object statusInfo) throws Exception {
        JSONObject json = statusInfo instanceof JSONObject ? (JSONObject) statusInfo : new JSONObject(String.valueOf(statusInfo));
        success = json.optBoolean("Success");
        message = json.optString("Message");
        JSONArray array = json.optJSONArray("Actions");
        for (int i = 0; array != null && i < array.length(); i++) {
            actions.add(new ActionItem(array.optJSONObject(i)));
        }
        noRetry = json.optBoolean("NoRetry");
    }
}
