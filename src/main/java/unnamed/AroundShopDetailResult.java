package unnamed;

import org.json.JSONObject;

/**
 * A nearby shop's page as the server answers it: the shop (its JSON text), none where the server
 * failed.
 */
public class AroundShopDetailResult {

    public String detail;

    public AroundShopDetailResult(JSONObject json) throws Exception {
        // detail stays null unless the status succeeds and Shop is an object; a missing StatusInfo
        // throws.
        if (new ActionResult(json.getJSONObject("StatusInfo")).success && json.optJSONObject("Shop") != null) {
            detail = json.getJSONObject("Shop").toString();
        }
    }
}
