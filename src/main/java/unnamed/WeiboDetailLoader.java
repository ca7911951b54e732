/*
 * Fetches the next page of whichever detail list the view shows on a worker thread; types 1 and 2
 * each have their own page counter. It stores the result in the view. On success it posts
 * WeiboDetailListUpdater to the UI thread. On a server failure it posts WeiboDetailResultPoster
 * with the result and dismisses the loading dialog. Any exception only dismisses the dialog.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable {
    public WeiboDetailLoader(WeiboDetailPageView parent) {
        this.view = parent;
    }

    public final void run() {
        try {
            switch (WeiboDetailPageView.getListType(view)) {
            case 1:
                WeiboDetailPageView.setDetailResult(view, ApiClient.fetchWeiboDetail(WeiboDetailPageView.getHostActivity(view), WeiboDetailPageView.getDetailId(view), WeiboDetailPageView.getFirstListPage(view), false));
                break;
            case 2:
                WeiboDetailPageView.setDetailResult(view, ApiClient.fetchWeiboDetail(WeiboDetailPageView.getHostActivity(view), WeiboDetailPageView.getDetailId(view), WeiboDetailPageView.getSecondListPage(view), false));
                break;
            }
            // With a list type other than 1 or 2, no fetch happens and the result already held by
            // the view is checked instead.
            if (!WeiboDetailPageView.getDetailResult(view).result.success) {
                WeiboDetailPageView.getHandler(view).post(new WeiboDetailResultPoster(this, WeiboDetailPageView.getDetailResult(view).result));
                WeiboDetailPageView.getLoadingDialog(view).dismiss();
            } else {
                WeiboDetailPageView.getHandler(view).post(new WeiboDetailListUpdater(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(view).dismiss();
        }
    }

    /**
     * Package-visible so the posted updater can reach the view through parent.view.
     */
    final WeiboDetailPageView view;
}
