/*
 * Performs the add-to-cart request off the UI thread. It reads the item, the selected SKU and the
 * quantity from the detail page and calls the server. It then posts one of three runnables back
 * through the page's UI handler: one for success, one for a failure status and one for an
 * exception.
 */
package unnamed;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable  {
    final AddToCartClickListener owner;

    AddToCartRunnable(AddToCartClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.view);
            long itemId = WeShopDetailPageView.getDetailItemId(this.owner.view);
            long skuId = WeShopDetailPageView.getSkuId(this.owner.view);
            int productCount = WeShopDetailPageView.getCountPicker(this.owner.view).getValue();
            // For item 12, SKU 34 and a count of 2, the query starts ?ItemID=12&SkuId=34&Num=2
            // before the common parameters; SkuId is -1 when the spec listeners have cleared the
            // selection.
            String url = UrlBuilder.getServerUrl(activity, "") + "/weshop/order/WsShopCartAdd." + UrlBuilder.extension +
                "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + productCount + UrlBuilder.getCommonParams(activity);
            CartAddResult result = new CartAddResult(HttpClient.request(activity, url, 0, true, false));
            if (result.status.success) {
                // A success whose cart count is zero or less posts nothing, so no toast or badge
                // update appears.
                if (result.cartCount > 0)
                    WeShopDetailPageView.getUiHandler(this.owner.view).post(new AddToCartSuccessRunnable(this, result));
            } else {
                WeShopDetailPageView.getUiHandler(this.owner.view).post(new AddToCartFailRunnable(this, result));
            }
            WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog is dismissed before the error runnable is posted, so the toast follows a
            // closed dialog.
            WeShopDetailPageView.getProgressDialog(this.owner.view).dismiss();
            WeShopDetailPageView.getUiHandler(this.owner.view).post(new AddToCartErrorRunnable(this, e));
        }
    }
}
