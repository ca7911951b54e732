package unnamed;

import org.json.JSONObject;

/**
 * Where a page of comments stands: its number, the number of pages and of comments in all.
 */
public class CommentPaging {

    public int currentPage;
    public int pageCount;
    public int totalPages;

    public CommentPaging(JSONObject json) {
        currentPage = json.optInt("CurrentPage");
        pageCount = json.optInt("PageCount");
        totalPages = json.optInt("Total");
    }
}
