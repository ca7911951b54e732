/*
 * Posted by CityListLoader when a successful city list holds no cities, it only re-posts a
 * CityListErrorRunnable, built around itself, to the same add view's UI handler.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

final class CityListEmptyRunnable implements Runnable {
	final CityListLoader parent;

	CityListEmptyRunnable(CityListLoader loader) {
		this.parent = loader;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getUiHandler(this.parent.listener.addView)
				.post(new CityListErrorRunnable(this));
	}
}
