package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's messages as the server answers them: the status and the messages, newest first.
 */
public class MessageHistoryResult {

    public ActionResult status;
    public ArrayList<MessageEntry> messages = new ArrayList<MessageEntry>();

    public MessageHistoryResult(JSONObject json) throws Exception {
        // A missing StatusInfo throws, so the whole result fails to build.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Messages");
        // Without a Messages array the list stays empty; entries keep the server's order.
        for (int i = 0; list != null && i < list.length(); i++) {
            messages.add(new MessageEntry(list.getJSONObject(i)));
        }
    }
}
