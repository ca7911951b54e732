package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The logged-in user's information as the server gives it: the status and the info (name, avatar
 * and the section of their orders by state).
 */
public class ApiResult implements Serializable {

    public ActionResult result;
    public UserInfoData info;

    /**
     * Throws when StatusInfo is missing; info stays null when UserInfo is absent or not an object.
     */
    public ApiResult(JSONObject json) throws Exception {
        result = new ActionResult(json.getJSONObject("StatusInfo"));
        if (json.optJSONObject("UserInfo") != null) {
            info = new UserInfoData(json.getJSONObject("UserInfo"));
        }
    }
}
