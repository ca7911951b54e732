/*
 * Launches the action of the third DetailAction in the detail page's actions list; the list must
 * hold at least three entries when the tap happens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class OpenThirdItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OpenThirdItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((DetailAction) WeShopDetailPageView.getDetail(this.view).actions.get(2)).action, null);
    }
}
