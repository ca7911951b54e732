package unnamed;

import org.json.JSONObject;

/**
 * An order's price to a receiver as the server works it out: the discount, the freight, the
 * coupons and the promotion chosen.
 */
public class SubmitTaskResult {

    public ActionResult status;
    public QuoteItem discount;
    public QuoteItem freight;
    public QuoteItem couponInfo;
    public QuoteItem discountInfo;

    public SubmitTaskResult(JSONObject json) throws Exception {
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        // Discount and CouponInfo are always set, from an empty object when absent.
        discount = new QuoteItem(json.optJSONObject("Discount") != null ? json.getJSONObject("Discount") : new JSONObject());
        // Freight and DiscountInfo stay null when absent, so callers must check them.
        freight = json.optJSONObject("Freight") != null ? new QuoteItem(json.getJSONObject("Freight")) : null;
        couponInfo = new QuoteItem(json.optJSONObject("CouponInfo") != null ? json.getJSONObject("CouponInfo") : new JSONObject());
        discountInfo = json.optJSONObject("DiscountInfo") != null ? new QuoteItem(json.getJSONObject("DiscountInfo")) : null;
    }
}
