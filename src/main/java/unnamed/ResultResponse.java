/*
 * Reads only the status of a server answer.
 */
package unnamed;

import org.json.JSONObject;

/**
 * An answer that carries only the status.
 */
public class ResultResponse {

    public ActionResult result;

    public ResultResponse(Object response) throws Exception {
        // A JSONObject is used as it is; anything else is turned into text and parsed, and text
        // that is not a JSON object throws.
        JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response));
        // A missing StatusInfo throws, so the answer fails as a whole.
        result = new ActionResult(json.getJSONObject("StatusInfo"));
    }
}
