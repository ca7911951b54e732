/*
 * Opens the album screen when the main product image is tapped. The click reads the picture list
 * from the detail page view held by the shared DetailPageUpdater, so it sends whatever list that
 * view holds at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.AlbumActivity;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {
    private DetailPageUpdater updater;

    AlbumOpenListener(DetailPageUpdater detailPageUpdater) {
        this.updater = detailPageUpdater;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(CommodityDetailPageView.getBaseActivity(this.updater.view), AlbumActivity.class);
        // The album activity receives the "isExtends" flag set to true alongside the "piclist"
        // array.
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPicList(this.updater.view));
        CommodityDetailPageView.getBaseActivity(this.updater.view).startActivity(intent);
    }
}
