/*
 * Launches the detail page's tertiary action when the tertiary button is tapped. The action is
 * read from the view at click time through the shared DetailPageUpdater.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class TertiaryActionListener implements View.OnClickListener {
    private DetailPageUpdater updater;

    TertiaryActionListener(DetailPageUpdater detailPageUpdater) {
        this.updater = detailPageUpdater;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(this.updater.activity, CommodityDetailPageView.getTertiaryAction(this.updater.view), null);
    }
}
