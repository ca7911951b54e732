/*
 * Launches the detail page's image action when the image section is tapped. The action is read
 * from the view at click time, not when the listener was created.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class ImageActionListener implements View.OnClickListener {
    private DetailPageUpdater updater;

    ImageActionListener(DetailPageUpdater detailPageUpdater) {
        this.updater = detailPageUpdater;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(this.updater.activity, CommodityDetailPageView.getImageAction(this.updater.view), null);
    }
}
