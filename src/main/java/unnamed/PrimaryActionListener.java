/*
 * Launches the detail page's primary action when the primary button is tapped. The action is read
 * from the view at click time through the shared DetailPageUpdater.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class PrimaryActionListener implements View.OnClickListener {
    private DetailPageUpdater updater;

    PrimaryActionListener(DetailPageUpdater detailPageUpdater) {
        this.updater = detailPageUpdater;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(this.updater.activity, CommodityDetailPageView.getPrimaryAction(this.updater.view), null);
    }
}
