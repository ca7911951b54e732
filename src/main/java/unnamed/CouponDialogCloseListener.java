package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3088934.MyCouponActivity;

/**
 * close coupon dialog
 * 
 *
 */
public final class CouponDialogCloseListener implements
		View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;

	public CouponDialogCloseListener(MyCouponActivity paramMyCouponActivity,
			Dialog paramDialog) {
		this.activity = paramMyCouponActivity;
		this.dialog = paramDialog;
	}

	/**
	 * Dismisses before reloading, so the list refreshes whether or not any coupon action happened.
	 */
	public final void onClick(View paramView) {
		this.dialog.dismiss();
		MyCouponActivity.reloadCoupons(this.activity);
	}
}
