package unnamed;

import org.json.JSONObject;

/**
 * Where a page stands in a list: the number of items in all and of pages.
 */
public class PageInfo {

    public int total;
    public int pageCount;

    public PageInfo(JSONObject json) {
        // A missing "Total" gives 0 items, but a missing "PageCount" gives 1 page.
        total = json.optInt("Total");
        pageCount = json.optInt("PageCount", 1);
    }
}
