/*
 * Shows a failed update of an existing receiver: ReceiverAddressSaveTask posts it in modify mode
 * when the ActionResult from updateReceiver is not successful, and it passes result.message to
 * showError.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSaveFailRunnable implements Runnable {
	private ReceiverAddressSaveTask parent;
	private ActionResult result;

	ReceiverAddressSaveFailRunnable(ReceiverAddressSaveTask task,
			ActionResult result) {
		this.parent = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(
				this.parent.parent.addView,
				WeShopReceiverAddressAddView
						.getActivity(this.parent.parent.addView),
				this.result.message);
	}
}
