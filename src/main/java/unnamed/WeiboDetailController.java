package unnamed;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * The weibo page's first load: the first page of its list, fresh from the server; where the
 * server can't be reached, the error with retry (the page's loader) and close.
 */
public final class WeiboDetailController implements Runnable {

    public WeiboDetailPageView view;

    public WeiboDetailController(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        // This cast runs before the try, so a load task of another class throws out of run.
        WeiboDetailLoader loader = (WeiboDetailLoader) WeiboDetailPageView.getLoadTask(view);
        try {
            // The result is stored on the view before it is checked, so it is kept even when
            // refused.
            WeiboDetailPageView.setDetailResult(view, ApiClient.fetchWeiboDetail(WeiboDetailPageView.getHostActivity(view),
                    WeiboDetailPageView.getDetailId(view), WeiboDetailPageView.getFirstListPage(view), true));
            if (!WeiboDetailPageView.getDetailResult(view).result.success) {
                WeiboDetailPageView.getHandler(view).post(new WeiboDetailResultPoster(loader, WeiboDetailPageView.getDetailResult(view).result));
                // On a refusal this thread dismisses the loading dialog; on success it is left
                // open for the posted updater.
                WeiboDetailPageView.getLoadingDialog(view).dismiss();
            } else {
                WeiboDetailPageView.getHandler(view).post(new WeiboDetailListUpdater(loader));
            }
        } catch (Exception e) {
            // Any failure, including a parse error, dismisses the dialog and offers retry.
            WeiboDetailPageView.getLoadingDialog(view).dismiss();
            WeiboDetailPageView.getHandler(view).post(new ErrorRetryDialogRunnable(this, e));
        }
    }
}
