/*
 * Click handler that closes the dialog it was built with, whichever view was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3088934.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	
	private Dialog dialog;

	public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
