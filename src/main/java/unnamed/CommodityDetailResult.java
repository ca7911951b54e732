package unnamed;

import org.json.JSONObject;

/**
 * A commodity's detail as the server gives it: the status, the title, and the detail itself (its
 * JSON text, read into a DetailInfo for the page).
 */
public class CommodityDetailResult {

    public ActionResult status;
    public String title;
    public Content content = new Content();

    public static class Content {
        public Object html;
    }

    public CommodityDetailResult(JSONObject json) throws Exception {
        // A missing StatusInfo gives a status read from an empty object, so status is never null.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        title = json.optString("Title");
        // The detail is kept as JSON text; a missing Detail becomes "{}", so html is never null.
        content.html = json.optJSONObject("Detail") != null ? json.getJSONObject("Detail").toString() : "{}";
    }
}
