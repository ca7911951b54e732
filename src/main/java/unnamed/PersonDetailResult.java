package unnamed;

import org.json.JSONObject;

/**
 * A person's page as the server gives it: the status, the person's name and the page.
 */
public class PersonDetailResult {

    public ActionResult result;
    public String title;
    public Detail detail = new Detail();

    public static class Detail {
        public Object content;
    }

    public PersonDetailResult(JSONObject json) throws Exception {
        // A missing "StatusInfo" gives an empty status, not an exception.
        result = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        title = json.optString("Title");
        // A missing "Content" gives an empty string; detail itself is never null.
        detail.content = json.optString("Content");
    }
}
