/*
 * Finishes a successful coupon draw by closing the loading dialog and handing the drawn coupon
 * from the response to the activity.
 */
package unnamed;

import cn.ralrotra.client3088934.MyCouponActivity;

final class CouponDrawSuccessTask implements Runnable {
	
	private CouponDrawTask parentTask;
	private DrawCouponResponse response;
	
	CouponDrawSuccessTask(CouponDrawTask task, DrawCouponResponse response){
		this.parentTask = task;
		this.response = response;
	}

	@Override
	public final void run() {
		MyCouponActivity.getLoadingDialog(this.parentTask.activity).dismiss();
		MyCouponActivity.onCouponDrawn(this.parentTask.activity, response.drawnCoupon);
	}
}
