/*
 * Handles an approval request whose StatusInfo reports failure. ApprovalRequestTask posts it, and
 * it closes the progress dialog opened on click, then shows the server's message in a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class ApprovalFailureTask implements Runnable {
    private ActionResult result;
    private ApprovalRequestTask owner;

    ApprovalFailureTask(ApprovalRequestTask owner, ActionResult result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        WeShopCommentListView.getProgressDialog(this.owner.owner.adapter.view).dismiss();
        Toast.makeText(this.owner.owner.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
