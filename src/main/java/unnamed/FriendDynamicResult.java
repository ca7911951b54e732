package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The friends' activity as the server answers it: the status and the entries, newest first.
 */
public class FriendDynamicResult implements Serializable {

    public ActionResult status;
    public ArrayList<FriendDynamic> items = new ArrayList<FriendDynamic>();

    public FriendDynamicResult(JSONObject json) throws Exception {
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Dynamics");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new FriendDynamic(list.getJSONObject(i)));
        }
    }
}
