package unnamed;

import org.json.JSONObject;

/**
 * Where a page of a list stands: its number, the number of pages and of items in all.
 */
public class PagingInfo implements java.io.Serializable {

    public int currentPage;
    public int pageCount;
    public int totalPages;

    public PagingInfo(JSONObject json) {
        // All three read 0 when absent, unlike PageInfo's default of 1 page.
        currentPage = json.optInt("CurrentPage");
        pageCount = json.optInt("PageCount");
        // Holds the "Total" field.
        totalPages = json.optInt("Total");
    }
}
