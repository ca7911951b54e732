/*
 * A dialog button handler that only closes its own dialog; the constructor argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopAroundView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopAroundView weShopAroundView) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
