package unnamed;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * The weibo page's first load: the first page of its list, fresh from the server; where the
 * server can't be reached, the error with retry (the page's loader) and close.
 */
public final class WeiboDetailController implements Runnable {

    public Object view;

    public WeiboDetailController(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        WeiboDetailPageView page = (WeiboDetailPageView) view;
        WeiboDetailLoader loader = (WeiboDetailLoader) WeiboDetailPageView.getLoadTask(page);
        try {
            WeiboDetailPageView.setDetailResult(page, ApiClient.fetchWeiboDetail(WeiboDetailPageView.getHostActivity(page),
                    WeiboDetailPageView.getDetailId(page), WeiboDetailPageView.getFirstListPage(page), true));
            if (!WeiboDetailPageView.getDetailResult(page).result.success) {
                WeiboDetailPageView.getHandler(page).post(new WeiboDetailUpdateRunnable(loader, WeiboDetailPageView.getDetailResult(page).result));
                WeiboDetailPageView.getLoadingDialog(page).dismiss();
            } else {
                WeiboDetailPageView.getHandler(page).post(new WeiboDetailListUpdater(loader));
            }
        } catch (Exception e) {
            WeiboDetailPageView.getLoadingDialog(page).dismiss();
            WeiboDetailPageView.getHandler(page).post(new ErrorRetryDialogRunnable(this, e));
        }
    }
}
