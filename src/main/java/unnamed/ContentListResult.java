package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of an action's list as the server answers it: the status, the content items or the
 * image items of the page, and how many pages the list has.
 */
public class ContentListResult {

    public ActionResult result;
    public ArrayList contentItems = new ArrayList();
    public ArrayList imageItems = new ArrayList();
    public int pageCount;

    public ContentListResult(JSONObject json) throws Exception {
        // StatusInfo is required: getJSONObject throws when it is missing, and the whole page
        // fails.
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        JSONObject pageInfo = json.optJSONObject("PageInfo");
        // No PageInfo means a page count of 0.
        pageCount = pageInfo == null ? 0 : pageInfo.optInt("PageCount");
        JSONArray items = json.optJSONArray("ContentItems");
        // Either array may be missing; a non-object entry throws through getJSONObject.
        for (int i = 0; items != null && i < items.length(); i++) {
            contentItems.add(new ContentItem(items.getJSONObject(i)));
        }
        items = json.optJSONArray("ImageItems");
        for (int i = 0; items != null && i < items.length(); i++) {
            imageItems.add(new ImageItem(items.getJSONObject(i)));
        }
    }
}
