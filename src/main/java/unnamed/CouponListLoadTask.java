/*
 * Fetches the user's coupon list in a single request and stores it on the activity. It then posts
 * either the show task or the empty task through the content view, whose post runs them on the UI
 * thread. A failed status leaves the screen as it was, and any exception is only printed.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3088934.MyCouponActivity;

public final class CouponListLoadTask implements Runnable {
	
	final MyCouponActivity activity;

	public CouponListLoadTask(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String requestUrl = UrlBuilder.getServerUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ UrlBuilder.getCommonParams(context);

			CouponListResponse response = new CouponListResponse(HttpClient.get(context, requestUrl, 0, true,
					false));
			if (response.status.success) {
				MyCouponActivity.setCouponItems(activity, response.coupons);
				// A null list counts as empty, so the empty view is shown instead of an adapter
				// over null.
				if (MyCouponActivity.getCouponItems(activity) != null
						&& MyCouponActivity.getCouponItems(activity).size() > 0) {
					MyCouponActivity.getContentView(activity).post(new CouponListShowTask(this));
				} else {
					MyCouponActivity.getContentView(activity).post(new CouponListEmptyTask(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
