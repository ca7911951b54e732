/*
 * Opens the shop by launching an ActionItem of type 200010 whose actionParam is "&shopId=" plus
 * the detail profile's shopId, for example "&shopId=31"; the detail is read at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class ShopLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopLinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 200010;
        item.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(this.view).profile.shopId;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
    }
}
