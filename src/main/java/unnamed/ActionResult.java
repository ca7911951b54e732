package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The status the server gives with each answer (its "StatusInfo"): success and the message.
 */
public class ActionResult implements Serializable {

    public boolean success;
    public String message = "";

    /**
     * From the StatusInfo object or its JSON text.
     */
    public ActionResult(Object statusInfo) throws Exception {
        JSONObject json = statusInfo instanceof JSONObject ? (JSONObject) statusInfo : new JSONObject(String.valueOf(statusInfo));
        success = json.optBoolean("Success");
        message = json.optString("Message");
    }
}
