package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a shop's goods as the server answers a search: the status, the goods and the paging.
 */
public class SearchResponse {

    public ActionResult result;
    public ArrayList items = new ArrayList();
    public PageInfo paging;

    public SearchResponse(JSONObject json) throws Exception {
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONObject page = json.optJSONObject("PageInfo");
        // A missing PageInfo is parsed from an empty object, so paging is never null.
        paging = new PageInfo(page == null ? new JSONObject() : page);
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            // getJSONObject throws on an entry that is not an object, and that fails the whole
            // response.
            items.add(new PersonalCenterItem(list.getJSONObject(i)));
        }
    }
}
