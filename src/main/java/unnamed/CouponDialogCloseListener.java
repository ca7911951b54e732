/*
 * Closes the dialog it was built with and then reloads the activity's coupons, so the list is
 * refreshed each time the dialog is closed this way.
 */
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

	public CouponDialogCloseListener(MyCouponActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
		MyCouponActivity.reloadCoupons(this.activity);
	}
}
