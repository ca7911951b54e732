/*
 * Ends a failed coupon draw: it closes the activity's loading dialog and shows a short toast
 * explaining the failure.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.MyCouponActivity;
import cn.ralrotra.client3088934.R;

final class CouponDrawFailureTask implements Runnable {
	
	private CouponDrawTask parentTask;
	private DrawCouponResponse response;
	
	CouponDrawFailureTask(CouponDrawTask task, DrawCouponResponse response){
		this.parentTask = task;
		this.response = response;
	}

	@Override
	public final void run() {
		MyCouponActivity.getLoadingDialog(this.parentTask.activity).dismiss();
		// With a response, the toast shows the server's status message. A null response, which
		// CouponDrawTask passes after an exception, falls back to the network-failure string.
		Toast.makeText(MyCouponActivity.getContext(this.parentTask.activity), response != null ? response.status.message
				: MyCouponActivity.getContext(this.parentTask.activity).getString(R.string.FailNetWork), Toast.LENGTH_SHORT).show();
	}
}
