package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to an order: whether it is to be paid, its trade id, the ways to pay.
 */
public class SubmitOrderResult {

    public ActionResult status;
    public boolean needPay;
    public String tradeId;
    public String payTypeList;

    public SubmitOrderResult(JSONObject json) throws Exception {
        // A missing StatusInfo still gives a status, parsed from an empty object, so status is
        // never null.
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        // Missing keys give false and empty strings.
        needPay = json.optBoolean("NeedPay");
        tradeId = json.optString("TradeID");
        payTypeList = json.optString("PayTypeList");
    }
}
