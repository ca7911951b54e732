/*
 * Runnable that only calls the activity's refreshCoupons, so a refresh can be passed anywhere a
 * task is expected.
 */
package unnamed;

import cn.ralrotra.client3088934.MyCouponActivity;

public final class CouponRefreshTask implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponRefreshTask(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.refreshCoupons(this.activity);
	}
}
