package unnamed;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * Shows the server's refusal of a list page on the view, on the UI thread.
 */
final class WeiboDetailResultPoster implements Runnable {
    WeiboDetailResultPoster(WeiboDetailLoader parent, ActionResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        // Needs the UI thread; the result is shown against the page's host activity.
        parent.view.showResult(WeiboDetailPageView.getHostActivity(parent.view), result);
    }

    private ActionResult result;
    private WeiboDetailLoader parent;
}
