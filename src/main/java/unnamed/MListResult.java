package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an M-list as the server answers it: its status, its place in the list and its items.
 */
public class MListResult {

    public ActionResult status;
    public PageInfo pageInfo;
    public List items = new ArrayList();

    public MListResult(JSONObject json) throws Exception {
        // "StatusInfo" is required; when it is missing, the whole page fails to build.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        // pageInfo stays null when "PageInfo" is missing, so readers must check it.
        if (json.optJSONObject("PageInfo") != null) {
            pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
        }
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each item must be an object, or getJSONObject throws.
            items.add(new PersonalCenterItem(list.getJSONObject(i)));
        }
    }
}
