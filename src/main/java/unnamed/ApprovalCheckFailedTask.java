/*
 * Posted to the comment list view's UI handler by ApprovalCheckTask when the approval result is
 * not successful, it passes the server's result message to the view's error display.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class ApprovalCheckFailedTask implements Runnable {
    private ActionResult result;
    private ApprovalCheckTask owner;

    ApprovalCheckFailedTask(ApprovalCheckTask owner, ActionResult result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        WeShopCommentListView.setError(this.owner.owner.adapter.view, this.owner.owner.adapter.activity, this.result.message);
    }
}
