/*
 * Background job started by ReceiverRegionClickListener that fetches the city list and then
 * branches three ways. A failed status posts CityListShowResult with the server message. A
 * non-empty list opens BaseActivity for result with the list at level 0. An empty list posts
 * CityListEmptyRunnable. The loading dialog shown by the click listener is dismissed after every
 * branch and in the exception handler too.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {
	final ReceiverRegionClickListener listener;

	CityListLoader(ReceiverRegionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			CityListInfo cityListInfo = ApiClient.fetchCityList(
					WeShopReceiverAddressAddView.getActivity(this.listener.addView),
					1);
			if (!cityListInfo.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(this.listener.addView)
						.post(new CityListShowResult(this, cityListInfo));
			} else {
				if (cityListInfo.hasCities) {
					Intent intent = new Intent(
							WeShopReceiverAddressAddView.getActivity(this.listener.addView),
							BaseActivity.class);
					Bundle extras = new Bundle();
					extras.putSerializable("cityListInfo", cityListInfo);
					extras.putInt("level", 0);
					intent.putExtras(extras);
					ActionItem item = new ActionItem();
					item.type = 200005;
					intent.putExtra("ActionItem", item);
					// Request code 60234 is the one ReceiverCityResultListener checks, together
					// with result code 10000, before it reads the chosen cities.
					WeShopReceiverAddressAddView.getActivity(this.listener.addView)
							.startActivityForResult(intent, 60234);
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.listener.addView)
							.post(new CityListEmptyRunnable(this));
				}
			}
			// Dismissed from this worker thread after the branch, so it runs whether a runnable
			// was posted or the activity was started.
			this.listener.addView.loadingDialog.dismiss();
		} catch (Exception e) {
			this.listener.addView.loadingDialog.dismiss();
			e.printStackTrace();
		}
	}
}
