package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a login: the status, the new login string and the user.
 */
public class LoginResponse {

    public ActionResult result;
    public String loginString;
    /** The user's details ("UserInfo"), or null. */
    public Object user;

    public LoginResponse(Object response) throws Exception {
        // Takes either a JSONObject or anything whose string form is JSON object text; any other
        // text throws.
        JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response));
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        loginString = json.optString("LoginString");
        // null when "UserInfo" is missing or is not an object.
        user = json.optJSONObject("UserInfo");
    }
}
