package unnamed;

import org.json.JSONObject;

/**
 * The server's payment for an action: its number with the billing service and the signature the
 * service's answer must carry.
 */
public class PayResponse {

    public ActionResult status;
    public String orderNo;
    public Object sign;

    public PayResponse(JSONObject json) throws Exception {
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        orderNo = json.optString("OrderNo");
        sign = json.optString("Sign");
    }
}
