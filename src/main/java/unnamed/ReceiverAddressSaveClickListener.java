/*
 * Validates the add-address form and, when it passes, fills the shared ReceiverInfo and saves it
 * on a background thread. Checks run in a fixed order: the province, city and district ids must
 * all be non-zero, then address, name, phone and zip must be non-empty. The first failing check
 * shows its toast and stops. Each field is copied into ReceiverInfo as soon as it passes, so a
 * later failure leaves earlier fields already written. When every check passes, the loading dialog
 * is shown and ReceiverAddressSaveTask takes over.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSaveClickListener implements View.OnClickListener {
	/**
	 * Read by ReceiverAddressSaveTask and its error runnables through their parent chain.
	 */
	final WeShopReceiverAddressAddView addView;

	public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView view) {
		this.addView = view;
	}

	@Override
	public final void onClick(View v) {
		// ReceiverCityResultListener sets these ids. A zero in any of the three fails the whole
		// check with the final toast, so a province and city chosen without a district stops here.
		if ((WeShopReceiverAddressAddView.getReceiverInfo(this.addView).provinceId != 0)
				&& (WeShopReceiverAddressAddView.getReceiverInfo(this.addView).cityId != 0)

				&& (WeShopReceiverAddressAddView.getReceiverInfo(this.addView).districtId != 0)) {
			// Only an empty string fails; whitespace-only text passes this and the later checks.
			if (WeShopReceiverAddressAddView.getAddressEdit(this.addView).getText()
					.length() == 0) {
				Toast.makeText(
						WeShopReceiverAddressAddView.getActivity(this.addView),
						R.string.wscart_orders_receiver_address_detail_empty, Toast.LENGTH_SHORT)
						.show();
			} else {
				WeShopReceiverAddressAddView.getReceiverInfo(this.addView).address = WeShopReceiverAddressAddView
						.getAddressEdit(this.addView).getText().toString();
				if (WeShopReceiverAddressAddView.getNameEdit(this.addView).getText()
						.length() == 0) {
					Toast.makeText(
							WeShopReceiverAddressAddView.getActivity(this.addView),
							R.string.wscart_orders_receiver_name_empty,
							Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(this.addView).receiverName = WeShopReceiverAddressAddView
							.getNameEdit(this.addView).getText().toString();
					if (WeShopReceiverAddressAddView.getPhoneEdit(this.addView)
							.getText().length() == 0) {
						Toast.makeText(
								WeShopReceiverAddressAddView.getActivity(this.addView),
								R.string.wscart_orders_receiver_phone_empty,
								Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverInfo(this.addView).mobileNumber = WeShopReceiverAddressAddView
								.getPhoneEdit(this.addView).getText().toString();
						if (WeShopReceiverAddressAddView.getZipEdit(this.addView).getText()
								.length() == 0) {
							Toast.makeText(
									WeShopReceiverAddressAddView.getActivity(this.addView),
									R.string.wscart_orders_receiver_zip_empty,
									Toast.LENGTH_SHORT).show();
						} else {
							WeShopReceiverAddressAddView.getReceiverInfo(this.addView).postCode = WeShopReceiverAddressAddView
									.getZipEdit(this.addView).getText()
									.toString();
							// fullAddress joins the province, city and district texts shown on
							// screen and the address with single spaces; texts "P", "C", "D" and
							// address "street" give "P C D street".
							WeShopReceiverAddressAddView.getReceiverInfo(
									this.addView).fullAddress = (WeShopReceiverAddressAddView
									.getProvinceText(this.addView).getText().toString()
									+ " "
									+ WeShopReceiverAddressAddView.getCityText(
											this.addView).getText()
											.toString()
									+

									" "
									+ WeShopReceiverAddressAddView
											.getDistrictText(this.addView).getText()
											.toString() + " " + WeShopReceiverAddressAddView
									.getReceiverInfo(this.addView).address);

							// isDefault is read last, only after all text fields have passed.
							WeShopReceiverAddressAddView.getReceiverInfo(this.addView).isDefault = WeShopReceiverAddressAddView
									.isDefaultChecked(this.addView);
							// The dialog is shown here before the thread starts;
							// ReceiverAddressSaveTask dismisses it.
							this.addView.loadingDialog.show();
							new Thread(new ReceiverAddressSaveTask(this))
									.start();
						}
					}
				}
			}
		} else
			Toast.makeText(
					WeShopReceiverAddressAddView.getActivity(this.addView),
					R.string.wscart_orders_receiver_address_email_errors, Toast.LENGTH_SHORT)
					.show();
	}
}
