/*
 * Carries a failed CityListInfo back to the add view: CityListLoader posts it when the status is
 * not successful, and it shows status.message through showError with the view's activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

final class CityListShowResult implements Runnable {
	private CityListLoader parent;
	private CityListInfo cityList;

	CityListShowResult(CityListLoader loader,
			CityListInfo cityListInfo) {
		this.parent = loader;

		this.cityList = cityListInfo;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(
				this.parent.listener.addView,
				WeShopReceiverAddressAddView
						.getActivity(this.parent.listener.addView),
				this.cityList.status.message);
	}
}
