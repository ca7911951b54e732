/*
 * Parses one server answer into a status, a page number and a list of entries. The nested holders
 * start filled with empty values, so callers can read content.listPage.items and paging without
 * null checks even when the answer lacks those parts.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a weibo's list as the server gives it: the status, the page's entries, the next
 * page (none after the last) and the page's number.
 */
public class WeiboDetailResult {

    public ActionResult result;
    public Content content = new Content();
    public Paging paging = new Paging();

    public static class Content {
        public ListPage listPage = new ListPage();
    }

    public static class ListPage {
        public ArrayList items = new ArrayList();
        public Object nextPage;
    }

    public static class Paging {
        public int currentPage;
    }

    public WeiboDetailResult(JSONObject json) throws Exception {
        // A missing StatusInfo gives an ActionResult built from an empty JSON object, so result is
        // never null.
        result = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        // CurrentPage falls back to 1 both when Paging is absent and when it lacks the key.
        paging.currentPage = json.optJSONObject("Paging") != null ? json.getJSONObject("Paging").optInt("CurrentPage", 1) : 1;
        JSONObject page = json.optJSONObject("Content") != null ? json.getJSONObject("Content").optJSONObject("ListPage") : null;
        if (page != null) {
            JSONArray items = page.optJSONArray("Items");
            for (int i = 0; items != null && i < items.length(); i++) {
                content.listPage.items.add(new WeiboEntry(items.getJSONObject(i)));
            }
            // nextPage stays null when NextPage is absent; a present but non-numeric value makes
            // getInt throw, and the constructor passes that on.
            if (page.has("NextPage")) {
                content.listPage.nextPage = page.getInt("NextPage");
            }
        }
    }
}
