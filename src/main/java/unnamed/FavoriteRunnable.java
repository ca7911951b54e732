/*
 * Sends the shop's favorite request off the UI thread using the params of its favoriteAction, and
 * posts FavoriteSuccessRunnable only when the status reports success.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class FavoriteRunnable
  implements Runnable
{
	final WeShopDetailPageView view;

    public FavoriteRunnable(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void run() {
        try {
            PersonalInfoResult result = ApiClient.requestFavorite(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.favoriteAction.params);
            // A failure status or an exception leaves the page unchanged and shows nothing to the
            // user.
            if (result.status.success) {
                WeShopDetailPageView.getUiHandler(view).post(new FavoriteSuccessRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
