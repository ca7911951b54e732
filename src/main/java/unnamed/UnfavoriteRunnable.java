package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Sends the shop's unfavorite action off the UI thread; posts to the handler only on success, and
 * exceptions are just printed.
 */
public final class UnfavoriteRunnable implements Runnable {
    final WeShopDetailPageView view;

    public UnfavoriteRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // A network call on this thread; if the detail or its shop is missing, the exception
            // is printed and nothing is posted.
            PersonalInfoResult result = ApiClient.requestFavorite(this.view.getContext(), WeShopDetailPageView.getDetail(this.view).shop.unfavoriteAction.params);
            // On a refusal nothing is posted, so the screen keeps its state.
            if (result.status.success) {
                WeShopDetailPageView.getUiHandler(this.view).post(new UnfavoriteSuccessRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
