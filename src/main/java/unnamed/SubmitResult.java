package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a cart sent as orders: whether they are to be paid, the orders' trade
 * ids and the ways to pay.
 */
public class SubmitResult {

    public ActionResult result;
    public boolean needPay;
    public String tids;
    public String payTypes;

    public SubmitResult(Object answer) throws Exception {
        // answer must be a JSONObject, or the cast throws.
        JSONObject json = (JSONObject) answer;
        // A missing StatusInfo is parsed from an empty object, so result is never null.
        result = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        needPay = json.optBoolean("NeedPay");
        tids = json.optString("TIDs");
        payTypes = json.optString("PayTypeList");
    }
}
