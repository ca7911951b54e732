package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a coupon drawn by its key: the status and the coupon now held.
 */
public class DrawCouponResponse {

    public ActionResult status;
    public CouponItem drawnCoupon;

    public DrawCouponResponse(JSONObject json) throws Exception {
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        // drawnCoupon is null when the answer has no Coupon object, while status is never null.
        drawnCoupon = json.optJSONObject("Coupon") != null ? new CouponItem(json.getJSONObject("Coupon")) : null;
    }
}
