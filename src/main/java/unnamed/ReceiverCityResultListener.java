/*
 * Receives the region picked in the activity that CityListLoader starts, handling only request
 * 60234 with result 10000. The preCity list is stored on the add view. Its first three CityItems,
 * in order, become province, city and district, and each sets both the shown text and the id in
 * ReceiverInfo. A shorter list leaves the later levels as they were, so two entries set province
 * and city and keep the previous district.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

public final class ReceiverCityResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressAddView addView;

	public ReceiverCityResultListener(WeShopReceiverAddressAddView view) {
		this.addView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			// The stored list replaces any earlier one even when it is null or empty, and in that
			// case nothing else changes.
			WeShopReceiverAddressAddView.setSelectedCities(
					this.addView,
					data.getParcelableArrayListExtra("preCity"));
			if ((WeShopReceiverAddressAddView.getSelectedCities(this.addView) != null)
					&& (WeShopReceiverAddressAddView.getSelectedCities(this.addView)
							.size() > 0)) {
				WeShopReceiverAddressAddView.getProvinceText(this.addView).setText(
						((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addView)
								.get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.addView).provinceId = ((CityItem) WeShopReceiverAddressAddView
						.getSelectedCities(this.addView).get(0)).id;

				if (WeShopReceiverAddressAddView.getSelectedCities(this.addView)
						.size() > 1) {
					WeShopReceiverAddressAddView.getCityText(this.addView).setText(
							((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addView)
									.get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.addView).cityId = ((CityItem) WeShopReceiverAddressAddView
							.getSelectedCities(this.addView).get(1)).id;
					if (WeShopReceiverAddressAddView.getSelectedCities(this.addView)
							.size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(this.addView)
								.setText(
										((CityItem) WeShopReceiverAddressAddView
												.getSelectedCities(this.addView)
												.get(2)).name);

						WeShopReceiverAddressAddView.getReceiverInfo(this.addView).districtId = ((CityItem) WeShopReceiverAddressAddView
								.getSelectedCities(this.addView).get(2)).id;
					}
				}
			}
		}
	}
}
