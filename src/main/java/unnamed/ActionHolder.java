package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An item's page as the server gives it: the status, the title, the page's HTML with its paging,
 * its original web address and picture, and the actions its links open ("actionitem:N").
 */
public class ActionHolder implements Serializable {

    public ActionResult status;
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public int currentPage;
    public int pageCount;
    public List actions = new ArrayList();
    /** The whole answer, for the detail views that read more of it. */
    public String data;

    public ActionHolder(JSONObject json) throws Exception {
        // A missing StatusInfo gives a status parsed from an empty object, so status is never null
        // and its success reads false.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        title = json.optString("Title");
        content = json.optString("Content");
        url = json.optString("Url");
        imageUrl = json.optString("ImageUrl");
        // Paging defaults to page 1 of 1 when the server leaves it out.
        currentPage = json.optInt("CurrentPage", 1);
        pageCount = json.optInt("PageCount", 1);
        JSONArray list = json.optJSONArray("Actions");
        // A missing "Actions" array leaves the list empty, but an entry that is not an object
        // throws.
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.getJSONObject(i)));
        }
        data = json.toString();
    }
}
