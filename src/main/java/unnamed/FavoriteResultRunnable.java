package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Runs on the UI thread after a successful unfavorite: shows a toast, switches the label and
 * clears the favorited flag.
 */
final class FavoriteResultRunnable implements Runnable {
    private ImageLoadTask holder;
    private PersonalInfoResult result;

    FavoriteResultRunnable(ImageLoadTask holder, PersonalInfoResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(this.holder.view.getContext(), WeShopDetailPageView.getActivity(this.holder.view).getResources().getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteText(this.holder.view).setText(R.string.favorite_add);
        WeShopDetailPageView.getDetail(this.holder.view).shop.favorited = false;
        // The server may supply a fresh favorite action; the old one is kept when none comes back.
        if (this.result.favoriteAction != null)
            WeShopDetailPageView.getDetail(this.holder.view).shop.favoriteAction = this.result.favoriteAction;
    }
}
