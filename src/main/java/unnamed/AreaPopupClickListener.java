package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * The nearby shops' area name: the list of areas to narrow the shops to.
 */
public final class AreaPopupClickListener implements View.OnClickListener {

    /**
     * The view is not kept; the popup is reached through WeShopAroundView's static getter.
     */
    public AreaPopupClickListener(WeShopAroundView view) {
    }

    public final void onClick(View v) {
        WeShopAroundView.getAreaPopup().show();
    }
}
