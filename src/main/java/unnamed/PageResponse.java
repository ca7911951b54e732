package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a user's personal center: the server's status, the user's profile, and one page of a
 * list with its paging: the goods entries (PersonalCenterItem) or the items of a tab
 * (ResponseItem).
 */
public class PageResponse implements Serializable {

    public ActionResult status;
    public PersonalUserInfo userInfo;
    public List entries = new ArrayList();
    public List items = new ArrayList();
    public PageInfo pageInfo;

    public PageResponse(JSONObject json) throws Exception {
        // A missing "StatusInfo" throws; every other part may be absent.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        // The profile stays null without "UserInfo".
        if (json.optJSONObject("UserInfo") != null) {
            userInfo = new PersonalUserInfo(json.getJSONObject("UserInfo"));
        }
        // Either list may be empty, depending on whether the page lists goods entries or a tab's
        // items.
        JSONArray list = json.optJSONArray("Entries");
        for (int i = 0; list != null && i < list.length(); i++) {
            entries.add(new PersonalCenterItem(list.getJSONObject(i)));
        }
        list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ResponseItem(list.getJSONObject(i)));
        }
        JSONObject page = json.optJSONObject("PageInfo");
        // Never null: without "PageInfo" the page reads as page 1 of 1.
        pageInfo = new PageInfo(page == null ? new JSONObject() : page);
    }

    /** The page shown and the number of pages. */
    public static class PageInfo implements Serializable {
        public int pageIndex;
        public int pageCount;

        PageInfo(JSONObject json) {
            pageIndex = json.optInt("PageIndex", 1);
            pageCount = json.optInt("PageCount", 1);
        }
    }
}
