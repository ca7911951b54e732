package unnamed;

import org.json.JSONObject;

/**
 * The paging of the coupon list: how many pages there are and how many coupons a page holds.
 */
public class CouponPageInfo {

    public int totalPages;
    public int pageSize;

    public CouponPageInfo(JSONObject json) {
        // Missing values default to one page of 20 coupons.
        totalPages = json.optInt("TotalPages", 1);
        pageSize = json.optInt("PageSize", 20);
    }
}
