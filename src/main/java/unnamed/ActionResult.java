package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The status the server gives with each answer (its "StatusInfo"): success and the message.
 */
public class ActionResult implements Serializable {

    public boolean success;
    public String message = "";
    /** False when the server answers with a choice of actions instead of the content. */
    public boolean direct = true;
    public boolean cancellable;
    public java.util.List actions = new java.util.ArrayList();

    /**
     * From the StatusInfo object or its JSON text.
     */
    public ActionResult(Object statusInfo) throws Exception {
        JSONObject json = statusInfo instanceof JSONObject ? (JSONObject) statusInfo : new JSONObject(String.valueOf(statusInfo));
        success = json.optBoolean("Success");
        message = json.optString("Message");
        direct = json.optBoolean("Direct", true);
        cancellable = json.optBoolean("Cancellable");
        org.json.JSONArray list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.getJSONObject(i)));
        }
    }
}
