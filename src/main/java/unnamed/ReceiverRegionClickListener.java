/*
 * Starts loading the city list: the click shows the add view's loading dialog and runs
 * CityListLoader on a new thread, which dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

public final class ReceiverRegionClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView addView;

	public ReceiverRegionClickListener(WeShopReceiverAddressAddView view) {
		this.addView = view;
	}

	@Override
	public final void onClick(View v) {
		this.addView.loadingDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}
