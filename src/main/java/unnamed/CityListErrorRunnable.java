/*
 * Shows the empty-city tip from resources through WeShopReceiverAddressAddView.showError, reaching
 * the add view through the chain CityListEmptyRunnable, CityListLoader,
 * ReceiverRegionClickListener, and runs on the handler returned by getUiHandler.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable implements Runnable {
	private CityListEmptyRunnable parent;

	CityListErrorRunnable(CityListEmptyRunnable emptyRunnable) {
		this.parent = emptyRunnable;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(
				this.parent.parent.listener.addView,
				WeShopReceiverAddressAddView
						.getActivity(this.parent.parent.listener.addView),
				this.parent.parent.listener.addView.getResources().getString(
						R.string.weshop_ReceiverCity_Empty_Tip));
	}
}
