/*
 * Runs on the UI thread when a comment send fails and shows the server's status message through
 * the page view held by the sending task's listener.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class DetailCommentFailedTask implements Runnable {
    private DetailCommentSendTask task;
    private OrderSubmitResponse response;

    DetailCommentFailedTask(DetailCommentSendTask task, OrderSubmitResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        WeShopDetailPageView.showCommentError(this.task.listener.view, WeShopDetailPageView.getActivity(this.task.listener.view), this.response.status.message);
    }
}
