/*
 * Opens the comment list for the goods shown on the detail page when its comments link is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * The goods detail's comments link: the goods' comment list (type 221).
 */
public final class GoodsCommentsClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public GoodsCommentsClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 221;
        item.name = WeShopDetailPageView.getActivity(view).getString(R.string.weshop_comments);
        // The detail's id is added as a ShopID query pair; for example, id 42 gives "&ShopID=42".
        item.params = "&ShopID=" + WeShopDetailPageView.getDetailItemId(view);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
    }
}
