/*
 * Loads one page of the user's coupons and merges it into the activity's list. The request uses
 * the activity's current page and a fixed page size of 20. The response is kept on the activity,
 * and its page info updates the total page count and the page size. Page 1 replaces the item list,
 * later pages append to it, and featured coupons are appended after either. The outcome is posted
 * through the content view as an update or empty-state task; a failed status does nothing, and
 * exceptions are only printed.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3088934.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
	
	final MyCouponActivity activity;

	public CouponPageLoadTask(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			int currentPage = MyCouponActivity.getCurrentPage(this.activity);
			String requestUrl = UrlBuilder.getServerUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
					+ currentPage + "&PageSize=" + 20
					+ UrlBuilder.getCommonParams(context);
			MyCouponActivity.setPageResponse(activity, new CouponListResponse(HttpClient.get(context, requestUrl, 0, true,
					false)));
			if (MyCouponActivity.getPageResponse(this.activity).status.success) {
				if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null) {
					MyCouponActivity.setTotalPages(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.totalPages);
					MyCouponActivity.setPageSize(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageSize);
				}
				// The pull list is marked as fully loaded when the current page equals the total.
				// For example, page 3 of 3 sets the flag, and page 2 of 3 clears it.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getTotalPages(this.activity))
					MyCouponActivity.getPullListView(this.activity).lastPageLoaded = true;
				else
					MyCouponActivity.getPullListView(this.activity).lastPageLoaded = false;
				// Later pages append, so page 2's 20 items follow page 1's. Page 1 replaces the
				// list with the new coupons.
				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					MyCouponActivity.getCouponItems(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
				} else
					MyCouponActivity.setCouponItems(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
				// Featured coupons are added only when the response has a non-empty list of them,
				// and they go after the page's regular coupons.
				if ((MyCouponActivity.getPageResponse(this.activity).featuredCoupons != null)
						&& (MyCouponActivity.getPageResponse(this.activity).featuredCoupons.size() > 0)) {
					MyCouponActivity.getCouponItems(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).featuredCoupons);
				}
				if (MyCouponActivity.getCouponItems(this.activity) != null
						&& MyCouponActivity.getCouponItems(this.activity).size() > 0) {
					MyCouponActivity.getContentView(this.activity).post(new CouponListUpdateTask(this));
				} else
					MyCouponActivity.getContentView(this.activity).post(new CouponEmptyStateTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
