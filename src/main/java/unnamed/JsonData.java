package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer as a JSON object (what HttpClient.request gives).
 */
public class JsonData extends JSONObject {

    public JsonData(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object.
        super(json);
    }

    /** The value under the key, or null. */
    public Object getObject(String name) {
        // opt gives null for a missing key instead of throwing.
        return opt(name);
    }
}
