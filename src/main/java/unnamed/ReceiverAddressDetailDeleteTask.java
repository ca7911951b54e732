/*
 * Runs on the thread started by ReceiverAddressDetailDeleteClickListener. A failed result is shown
 * through ReceiverDetailErrorRunnable, posted to the detail view's UI handler. The loading dialog
 * is dismissed after success or failure and in the exception handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;

/**
 * Sends the receiver through updateReceiver marked deleted. On success it finishes with result
 * 10003.
 */
final class ReceiverAddressDetailDeleteTask implements Runnable {
	final ReceiverAddressDetailDeleteClickListener parent;

	ReceiverAddressDetailDeleteTask(ReceiverAddressDetailDeleteClickListener listener) {
		this.parent = listener;
	}

	@Override
	public final void run() {
		// The flag is set on the shared ReceiverInfo before the call and stays set even if the
		// update fails or throws.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.detailView).isDeleted = true;
		try {
			ActionResult result = ApiClient
					.updateReceiver(WeShopReceiverAddressDetailView
							.getActivity(this.parent.detailView),
							WeShopReceiverAddressDetailView
									.getReceiverInfo(this.parent.detailView));

			if (!result.success) {
				WeShopReceiverAddressDetailView
						.getUiHandler(this.parent.detailView).post(
								new ReceiverDetailErrorRunnable(this, result));
			} else {
				Intent intent = new Intent();

				// setResult comes before finish so that the caller receives 10003 with an empty
				// intent.
				WeShopReceiverAddressDetailView
						.getActivity(this.parent.detailView).setResult(
						10003, intent);
				WeShopReceiverAddressDetailView
						.getActivity(this.parent.detailView).finish();
			}
			// Runs after finish as well, so the dialog is closed whichever branch ran.
			WeShopReceiverAddressDetailView.getLoadingDialog(this.parent.detailView)
					.dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getLoadingDialog(this.parent.detailView)
					.dismiss();
			e.printStackTrace();
		}
	}
}
