package unnamed;

import cn.ralrotra.client3088934.MyCouponActivity;

public final class CouponRefreshRetryTask implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponRefreshRetryTask(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.refreshCoupons(this.activity);
	}
}
