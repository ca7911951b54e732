package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of comments as the server answers it: the status, the comments and the paging (also
 * called pageInfo).
 */
public class CommentPage {

    public ActionResult status;
    public ArrayList comments = new ArrayList();
    public PagingInfo paging;
    public PagingInfo pageInfo;

    public CommentPage(JSONObject json) throws Exception {
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        paging = new PagingInfo(json.optJSONObject("PageInfo") == null ? new JSONObject() : json.getJSONObject("PageInfo"));
        pageInfo = paging;
        JSONArray list = json.optJSONArray("Comments");
        for (int i = 0; list != null && i < list.length(); i++) {
            comments.add(new Comment(list.getJSONObject(i)));
        }
    }
}
