/*
 * Turns the server's coupon-list JSON into a status, two CouponItem lists and the paging. The
 * constructor reads each part in turn, and the shared read helper appends one CouponItem per array
 * element. A missing StatusInfo gives a status built from an empty object, and a missing PageInfo
 * leaves pageInfo null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's coupons (CouponItem each), those on offer to draw, and the paging.
 */
public class CouponListResponse {

    public ActionResult status;
    public List coupons = new ArrayList();
    public List featuredCoupons = new ArrayList();
    public CouponPageInfo pageInfo;

    public CouponListResponse(JSONObject json) throws Exception {
        status = new ActionResult(json.optJSONObject("StatusInfo") != null ? json.getJSONObject("StatusInfo") : new JSONObject());
        read(json.optJSONArray("Coupons"), coupons);
        read(json.optJSONArray("FeaturedCoupons"), featuredCoupons);
        pageInfo = json.optJSONObject("PageInfo") != null ? new CouponPageInfo(json.getJSONObject("PageInfo")) : null;
    }

    private static void read(JSONArray array, List into) throws Exception {
        // The null check sits in the loop condition, so an absent array adds nothing and leaves
        // the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            into.add(new CouponItem(array.getJSONObject(i)));
        }
    }
}
