package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of an action's plain list as the server answers it: the status, the list's title, the
 * content items of the page and how many pages the list has.
 */
public class ListPageResult {

    public ActionResult result;
    public String title;
    public ArrayList contentItems = new ArrayList();
    public int pageCount;

    public ListPageResult(JSONObject json) throws Exception {
        // "StatusInfo" is required; when it is missing, the whole page fails to build.
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        title = json.optString("Title");
        JSONObject pageInfo = json.optJSONObject("PageInfo");
        // A missing "PageInfo" or "PageCount" gives 0 pages.
        pageCount = pageInfo == null ? 0 : pageInfo.optInt("PageCount");
        JSONArray items = json.optJSONArray("ContentItems");
        for (int i = 0; items != null && i < items.length(); i++) {
            // Each entry must be an object, or getJSONObject throws.
            contentItems.add(new ContentItem(items.getJSONObject(i)));
        }
    }
}
