package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * The shop's page link and its icon: launches the profile's connectedUrl, but only when the
 * network is available; otherwise the tap does nothing.
 */
public final class ShopPageLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopPageLinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // Taps while offline are dropped without a message.
        if (BitmapUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
            // connectedUrl is null when the profile has none, and it is passed on as it is.
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).profile.connectedUrl, null);
        }
    }
}
