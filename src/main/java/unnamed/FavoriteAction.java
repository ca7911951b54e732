package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A favourite call the server hands out: the parameters to send for it.
 */
public class FavoriteAction implements Serializable {

    public String params;

    public FavoriteAction(JSONObject json) {
        // A missing Params gives an empty string.
        params = json.optString("Params");
    }

    /** The action under the key, or none. */
    static FavoriteAction from(JSONObject json, String key) {
        return json.optJSONObject(key) == null ? null : new FavoriteAction(json.optJSONObject(key));
    }
}
