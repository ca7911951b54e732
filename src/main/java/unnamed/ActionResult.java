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

    /**
     * From the StatusInfo object or its JSON text.
     */
    public ActionResult(Object statusInfo) throws Exception {
        JSONObject json = statusInfo instanceof JSONObject ? (JSONObject) statusInfo : new JSONObject(String.valueOf(statusInfo));
        success = json.optBoolean("Success");
        message = json.optString("Message");
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ActionItem(list.getJSONObject(i)));
        }
        refreshDisabled = json.optBoolean("RefreshDisabled");
        list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.getJSONObject(i)));
        }
        finished = json.optBoolean("Finished");
    }

    /** Actions the server offers with a failure. */
    public List items = new ArrayList();
    /** Whether the failure may not be retried. */
    public boolean refreshDisabled;
    /** Actions the server offers with an answer to a form. */
    public List actions = new ArrayList();
    /** Whether the form is done with: no retry. */
    public boolean finished;
}
