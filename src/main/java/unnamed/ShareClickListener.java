/*
 * Opens the share screen for the current commodity. It passes the view's ActionItem together with
 * the title and first picture from the updater's loaded DetailInfo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.ShareActivity;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;

final  class ShareClickListener implements View.OnClickListener {
    private DetailPageUpdater updater;

    ShareClickListener(DetailPageUpdater detailPageUpdater) {
        this.updater = detailPageUpdater;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(CommodityDetailPageView.getBaseActivity(this.updater.view), ShareActivity.class);
        intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.updater.view));
        intent.putExtra("Title", this.updater.data.main.title);
        // An empty picture array sends an empty string instead of an image URL.
        intent.putExtra("ImageURL", this.updater.data.main.pics.length > 0 ? this.updater.data.main.pics[0] : "");
        CommodityDetailPageView.getBaseActivity(this.updater.view).startActivity(intent);
    }
}
