/*
 * Closes the payment result dialog, then ends the activity with the action item's uiControl value
 * as its result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {
	
	private PaylistActivity activity;
	
	public PayResultDismissListener(PaylistActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
