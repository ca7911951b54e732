/*
 * Launches the detail page's secondary action when the secondary layout is tapped. The action is
 * read from the view at click time through the shared DetailPageUpdater.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class SecondaryActionListener implements View.OnClickListener {
    private DetailPageUpdater updater;

    SecondaryActionListener(DetailPageUpdater detailPageUpdater) {
        this.updater = detailPageUpdater;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(this.updater.activity, CommodityDetailPageView.getSecondaryAction(this.updater.view), null);
    }
}
