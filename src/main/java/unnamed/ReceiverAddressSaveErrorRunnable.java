/*
 * Shows a failed add-address response on the add view: ReceiverAddressSaveTask posts it when a new
 * receiver's SaveAddressResult is not successful, and it passes status.message to showError.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSaveErrorRunnable implements Runnable {
	private ReceiverAddressSaveTask parent;
	private SaveAddressResult response;

	ReceiverAddressSaveErrorRunnable(ReceiverAddressSaveTask task,
			SaveAddressResult result) {
		this.parent = task;
		this.response = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(
				this.parent.parent.addView,
				WeShopReceiverAddressAddView
						.getActivity(this.parent.parent.addView),
				this.response.status.message);
	}
}
