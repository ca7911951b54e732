package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to an upload: its status and the pictures it now keeps (PicInfo).
 */
public class PicItemGroup {

    public ActionResult status;
    public List items = new ArrayList();

    public PicItemGroup(Object answer) throws Exception {
        // Takes a parsed object, or anything whose string form is JSON text. Other input throws.
        JSONObject json = answer instanceof JSONObject ? (JSONObject) answer : new JSONObject(String.valueOf(answer));
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Items");
        // A missing or non-array Items leaves the list empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new PicInfo(list.getJSONObject(i)));
        }
    }
}
