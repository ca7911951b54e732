package unnamed;

import org.json.JSONObject;

/**
 * Where a page stands in its list: how many items and pages there are in all.
 */
public class PageInfo {

    public int total;
    public int pageCount;

    public PageInfo(JSONObject json) {
        total = json.optInt("Total");
        pageCount = json.optInt("PageCount", 1);
    }
}
