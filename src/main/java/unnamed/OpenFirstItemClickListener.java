/*
 * Launches the action of the first DetailAction in the detail page's actions list; the list must
 * hold at least one entry when the tap happens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class OpenFirstItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OpenFirstItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((DetailAction) WeShopDetailPageView.getDetail(this.view).actions.get(0)).action, null);
    }
}
