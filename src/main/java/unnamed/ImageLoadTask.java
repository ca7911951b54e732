package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * Runs off the UI thread; posts to the handler only on success, and exceptions are just printed.
 */
public final class ImageLoadTask implements Runnable {
    final WeShopDetailPageView view;

    public ImageLoadTask(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            PersonalInfoResult r = ApiClient.requestUnfavorite(this.view.getContext(), WeShopDetailPageView.getDetail(this.view).shop.unfavoriteAction.params);
            if (r.status.success) {
                WeShopDetailPageView.getHandler(this.view).post(new FavoriteResultRunnable(this, r));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
