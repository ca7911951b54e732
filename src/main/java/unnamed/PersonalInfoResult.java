package unnamed;

import org.json.JSONObject;

/**
 * A user's personal info as the server gives it: the status and the data (nickname, level,
 * points, days signed in, and whether today is signed).
 */
public class PersonalInfoResult {

    public ActionResult status;
    public ActionResult result;
    public Object data;

    public PersonalInfoResult(JSONObject json) throws Exception {
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        result = status;
        data = json.optJSONObject("Data");
    }
}
