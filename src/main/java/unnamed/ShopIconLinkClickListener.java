package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Also launches profile.connectedUrl, and only when the network is available; otherwise the tap
 * does nothing.
 */
public final class ShopIconLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopIconLinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        if (BitmapUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).profile.connectedUrl, null);
        }
    }
}
