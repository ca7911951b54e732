package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * The goods detail's favourite button: makes the shop a favourite, or no longer one.
 */
public final class FavoriteClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public FavoriteClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // The state is read at tap time, and the tap sends the opposite request.
        if (WeShopDetailPageView.getDetail(view).shop.favorited) {
            new Thread(new UnfavoriteRunnable(view)).start();
        } else {
            new Thread(new FavoriteRunnable(view)).start();
        }
    }
}
