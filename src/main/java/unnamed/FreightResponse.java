package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's freight for a cart sent to a receiver: a quote per seller, then the whole cart's.
 */
public class FreightResponse {

    public ActionResult result;
    public List items = new ArrayList();

    public FreightResponse(Object answer) throws Exception {
        // The answer must be a JSONObject; anything else throws ClassCastException.
        JSONObject json = (JSONObject) answer;
        // A missing StatusInfo gives a result built from an empty object.
        result = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        // A missing Items array leaves the list empty.
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new FreightItem(list.getJSONObject(i)));
        }
    }
}
