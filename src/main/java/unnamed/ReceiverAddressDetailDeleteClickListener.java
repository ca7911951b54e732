/*
 * Starts deleting the shown receiver address: the click shows the detail view's loading dialog,
 * then runs ReceiverAddressDetailDeleteTask on a new thread, which dismisses the dialog when it
 * ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressDetailDeleteClickListener implements
		View.OnClickListener {
	/**
	 * Read by ReceiverAddressDetailDeleteTask through its parent reference.
	 */
	final WeShopReceiverAddressDetailView detailView;

	public ReceiverAddressDetailDeleteClickListener(
			WeShopReceiverAddressDetailView view) {
		this.detailView = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(this.detailView).show();
		new Thread(new ReceiverAddressDetailDeleteTask(this)).start();
	}
}
