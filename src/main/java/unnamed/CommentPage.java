package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of comments as the server gives it: the status, the comments and the paging.
 */
public class CommentPage {

    public ActionResult status;
    /**
     * Field initialisers run before the constructor body, so items below is this same list and
     * sees every comment added.
     */
    public ArrayList comments = new ArrayList();
    public Paging paging = new Paging();

    public static class Paging {
        public int currentPage;
        public int pageCount;
        /** How many comments there are in all. */
        public int totalPages;
    }

    public CommentPage(JSONObject json) throws Exception {
        // A missing StatusInfo or PageInfo is read as an empty object, so paging falls back to
        // page 1 of 1 with a total of 0.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        JSONObject info = json.optJSONObject("PageInfo") != null ? json.getJSONObject("PageInfo") : new JSONObject();
        paging.currentPage = info.optInt("PageIndex", 1);
        paging.pageCount = info.optInt("PageCount", 1);
        paging.totalPages = info.optInt("Total");
        JSONArray list = json.optJSONArray("Comments");
        for (int i = 0; list != null && i < list.length(); i++) {
            comments.add(new Comment(list.getJSONObject(i)));
        }
    }

    /** The comments a detail page shows in its preview (the loaded ones, then what it adds). */
    public ArrayList items = comments;
}
