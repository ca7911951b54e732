package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a comment sent: the status and the comment as it now stands.
 */
public class OrderSubmitResponse {

    public ActionResult status;
    public Comment comment;

    public OrderSubmitResponse(JSONObject json) throws Exception {
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        if (json.optJSONObject("Comment") != null) {
            comment = new Comment(json.getJSONObject("Comment"));
        }
    }
}
