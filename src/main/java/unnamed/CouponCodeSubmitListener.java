/*
 * Confirm-button handler for a coupon-code dialog. It reads the typed code and, if the field holds
 * any text, asks the activity to draw a coupon with it. It closes the dialog whether or not a code
 * was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3088934.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {
	
	private MyCouponActivity activity;
	private EditText editText;
	private Dialog dialog;

	public CouponCodeSubmitListener(MyCouponActivity activity, EditText editText, Dialog dialog){
		this.activity = activity;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.editText.getText().length() > 0 
				&& !this.editText.getText().equals("")) {
			MyCouponActivity.drawCoupon(this.activity, this.editText.getText().toString());
		}
		this.dialog.dismiss();
	}
}
