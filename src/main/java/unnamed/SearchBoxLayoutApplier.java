package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * Applies the given layout params to the search field when run.
 */
public final class SearchBoxLayoutApplier implements Runnable {
    public SearchBoxLayoutApplier(WeShopShopHomeView parentView, RelativeLayout.LayoutParams params) {
        this.view = parentView;
        this.params = params;
    }

    public final void run() {
        WeShopShopHomeView.getSearchEdit(view).setLayoutParams(this.params);
    }

    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;
}
