package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a favourite call: the status and the calls to use next.
 */
public class PersonalInfoResult {

    public ActionResult status;
    public Object data;
    public FavoriteAction favoriteAction;
    public FavoriteAction unfavoriteAction;

    public PersonalInfoResult(JSONObject json) throws Exception {
        // StatusInfo is required and its absence throws. Data and both actions are optional.
        status = new ActionResult(json.getJSONObject("StatusInfo"));
        // null when Data is missing or not an object.
        data = json.optJSONObject("Data");
        favoriteAction = FavoriteAction.from(json, "FavoriteAction");
        unfavoriteAction = FavoriteAction.from(json, "UnfavoriteAction");
    }
}
