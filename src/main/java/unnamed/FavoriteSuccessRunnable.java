/*
 * Updates the detail page on the UI thread after the shop was favorited: it toasts a confirmation,
 * switches the favorite label to the done text and marks the shop as favorited.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class FavoriteSuccessRunnable implements Runnable {
    private FavoriteRunnable parent;
    private PersonalInfoResult result;

    FavoriteSuccessRunnable(FavoriteRunnable parent, PersonalInfoResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.parent.view), WeShopDetailPageView.getActivity(this.parent.view).getResources().getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteText(this.parent.view).setText(R.string.status_done);
        WeShopDetailPageView.getDetail(this.parent.view).shop.favorited = true;
        // A non-null unfavorite action from the response replaces the stored one; otherwise the
        // earlier action is kept.
        if (this.result.unfavoriteAction != null)
            WeShopDetailPageView.getDetail(this.parent.view).shop.unfavoriteAction = this.result.unfavoriteAction;
    }
}
