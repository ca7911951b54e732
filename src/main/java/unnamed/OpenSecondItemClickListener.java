/*
 * Launches the action of the second DetailAction in the detail page's actions list; the list must
 * hold at least two entries when the tap happens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class OpenSecondItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OpenSecondItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((DetailAction) WeShopDetailPageView.getDetail(this.view).actions.get(1)).action, null);
    }
}
