package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a gallery as the server answers it: the status, the page's title, the tabs
 * (actions), the content items or pictures, and where the page stands.
 */
public class GalleryData {

    public ActionResult status;
    public String title;
    public ArrayList tabs = new ArrayList();
    public ArrayList contentItems = new ArrayList();
    public ArrayList imageItems = new ArrayList();
    public PageInfo pageInfo;

    public GalleryData(JSONObject json) throws Exception {
        status = new ActionResult(json.optJSONObject("StatusInfo") == null ? new JSONObject()
                : json.optJSONObject("StatusInfo"));
        title = json.optString("Title");
        JSONArray array = json.optJSONArray("Tabs");
        for (int i = 0; array != null && i < array.length(); i++) {
            tabs.add(new ActionItem(array.optJSONObject(i)));
        }
        array = json.optJSONArray("ContentItems");
        for (int i = 0; array != null && i < array.length(); i++) {
            contentItems.add(new ContentItem(array.optJSONObject(i)));
        }
        array = json.optJSONArray("ImageItems");
        for (int i = 0; array != null && i < array.length(); i++) {
            imageItems.add(new ImageItem(array.optJSONObject(i)));
        }
        pageInfo = new PageInfo(json.optJSONObject("PageInfo") == null ? new JSONObject()
                : json.optJSONObject("PageInfo"));
    }
}
