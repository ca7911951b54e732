package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to something submitted: the status, and the comment made, where one was.
 */
public class OrderSubmitResponse {

    public ActionResult status;
    public Object comment;

    public OrderSubmitResponse(JSONObject json) throws Exception {
        // Never null: a missing "StatusInfo" gives an empty status.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        // Null when the answer has no "Comment" object.
        comment = json.optJSONObject("Comment") != null ? new Comment(json.getJSONObject("Comment")) : null;
    }
}
