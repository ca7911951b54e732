package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * Applies a stored set of layout params to the search field; intended to be posted so the change
 * lands on the UI thread.
 */
public final class SearchBoxLayoutUpdater implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public SearchBoxLayoutUpdater(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
    }
}
