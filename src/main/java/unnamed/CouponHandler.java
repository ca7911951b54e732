/*
 * Receives messages for the coupon screen. What 1, as sent by the accept and reject runnables,
 * reloads the coupons; other codes are ignored before the default handling runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3088934.MyCouponActivity;

/**
 * handle coupon
 * 
 *
 */
public final class CouponHandler extends Handler {
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			MyCouponActivity.reloadCoupons(this.activity);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
