package unnamed;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * Posts the failed result to the view on the UI thread.
 */
final class WeiboDetailUpdateRunnable implements Runnable {
    WeiboDetailUpdateRunnable(WeiboDetailLoader parent, ActionResult detail) {
        this.parent = parent;
        this.detail = detail;
    }

    public final void run() {
        parent.view.showResult(WeiboDetailPageView.getHostActivity(parent.view), detail);
    }

    private ActionResult detail;
    private WeiboDetailLoader parent;
}
