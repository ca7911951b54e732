/*
 * Saves the ReceiverInfo filled by ReceiverAddressSaveClickListener, on the thread that listener
 * starts. A new address is sent as query parameters to the WsReceiverAdd endpoint. On success it
 * gets the returned id and is sent back with result 10003. In modify mode ApiClient.updateReceiver
 * is used, and success returns result 10001. Failures are posted to the UI handler as
 * ReceiverAddressSaveErrorRunnable or ReceiverAddressSaveFailRunnable, and the loading dialog is
 * dismissed after either mode and in the exception handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSaveTask implements Runnable {
	final ReceiverAddressSaveClickListener parent;

	ReceiverAddressSaveTask(ReceiverAddressSaveClickListener listener) {
		this.parent = listener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(this.parent.addView)) {
				BaseActivity activity = WeShopReceiverAddressAddView
						.getActivity(this.parent.addView);
				ReceiverInfo receiver = WeShopReceiverAddressAddView
						.getReceiverInfo(this.parent.addView);
				// Only postCode, address, receiverName and mobileNumber pass through
				// URLEncoder.encode, its one-argument form using the platform default charset. The
				// ids, areaCode, phoneNumber, phoneExt and IsDefault are appended in their plain
				// string form. The common params follow IsDefault directly.
				String url = UrlBuilder.getServerUrl(activity, "")
						+ "/weshop/user/WsReceiverAdd."
						+ UrlBuilder.extension
						+ "?Province="
						+ receiver.provinceId
						+ "&City="
						+ receiver.cityId
						+

						"&District="
						+ receiver.districtId
						+ "&postCode="
						+ URLEncoder
								.encode(receiver.postCode)
						+
						"&address="
						+ URLEncoder
								.encode(receiver.address)
						+ "&receiverName="
						+ URLEncoder
								.encode(receiver.receiverName)
						+ "&mobileNumber="
						+ URLEncoder
								.encode(receiver.mobileNumber)
						+ "&areaCode="
						+ receiver.areaCode
						+ "&phoneNumber="
						+ receiver.phoneNumber + "&phoneExt="
						+ receiver.phoneExt + "&IsDefault="
						+ receiver.isDefault + UrlBuilder.getCommonParams(activity);
				// The raw response from HttpClient.request is wrapped in SaveAddressResult, whose
				// status decides the branch.
				SaveAddressResult response = new SaveAddressResult(HttpClient
						.request(activity, url, 0, true, false));
				if (response.status.success) {
					Intent intent = new Intent();
					// The server id is written into the shared ReceiverInfo before it goes into
					// the result intent, so the caller receives the saved id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.parent.addView).id = response.id;
					intent.putExtra(
							"ReceiverInfo",
							WeShopReceiverAddressAddView
									.getReceiverInfo(this.parent.addView));

					WeShopReceiverAddressAddView
							.getActivity(this.parent.addView).setResult(
							10003, intent);
					WeShopReceiverAddressAddView
							.getActivity(this.parent.addView).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.parent.addView)
							.post(new ReceiverAddressSaveErrorRunnable(this,
									response));
				}
			} else {
				ActionResult result = ApiClient
						.updateReceiver(WeShopReceiverAddressAddView
								.getActivity(this.parent.addView),
								WeShopReceiverAddressAddView
										.getReceiverInfo(this.parent.addView));
				if (result.success) {
					// No id is updated here; the edited ReceiverInfo is returned under result
					// 10001, distinct from 10003 for a new address.
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView
									.getReceiverInfo(this.parent.addView));

					WeShopReceiverAddressAddView
							.getActivity(this.parent.addView).setResult(
							10001, intent);
					WeShopReceiverAddressAddView
							.getActivity(this.parent.addView).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.parent.addView)
							.post(new ReceiverAddressSaveFailRunnable(this,
									result));
				}
			}
			// Reached after either mode's success or failure branch; the catch below covers an
			// exception.
			this.parent.addView.loadingDialog.dismiss();
		} catch (Exception e) {
			this.parent.addView.loadingDialog.dismiss();
			e.printStackTrace();
		}
	}
}
