/*
 * Updates the detail page after its favourite was removed: it shows a toast, switches the label
 * back to add, clears the shop's favourited flag and, when the answer has one, stores the new
 * favourite action for the next tap.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class UnfavoriteSuccessRunnable implements Runnable {
    private UnfavoriteRunnable parent;
    private PersonalInfoResult result;

    UnfavoriteSuccessRunnable(UnfavoriteRunnable parent, PersonalInfoResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(this.parent.view.getContext(), WeShopDetailPageView.getActivity(this.parent.view).getResources().getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteText(this.parent.view).setText(R.string.favorite_add);
        WeShopDetailPageView.getDetail(this.parent.view).shop.favorited = false;
        // With no new action from the server, the shop keeps its previous favoriteAction.
        if (this.result.favoriteAction != null)
            WeShopDetailPageView.getDetail(this.parent.view).shop.favoriteAction = this.result.favoriteAction;
    }
}
