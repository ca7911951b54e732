package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * Posted by {@link LoadAroundShopsTask} when a page of shops could not be loaded at all: ends the
 * load, so scrolling may load again, and tells of the network failure.
 */
final class AroundShopsFailedRunnable implements Runnable {
	private WeShopAroundView aroundView;

	AroundShopsFailedRunnable(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final void run() {
		// Loading is cleared before the message, so a later scroll can load again even if showing
		// the message fails.
		WeShopAroundView.setLoading(aroundView, false);
		WeShopAroundView.showMessage(aroundView, WeShopAroundView.getHostActivity(aroundView),
				WeShopAroundView.getHostActivity(aroundView).getString(R.string.FailNetWork));
	}
}
