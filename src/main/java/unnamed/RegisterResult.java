package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a device registration: the new account and its login string.
 */
public class RegisterResult {

    public ActionResult result;
    public String loginString;
    public String username;
    public String password;

    public RegisterResult(Object response) throws Exception {
        // The response is turned into text first, so a string or a JSONObject both parse.
        JSONObject json = new JSONObject(String.valueOf(response));
        // A missing StatusInfo throws; the other three fields fall back to empty strings.
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        loginString = json.optString("LoginString");
        username = json.optString("UserName");
        password = json.optString("Password");
    }
}
