/*
 * Posted by ApprovalRequestTask when the request throws, it only dismisses the progress dialog
 * that ApprovalClickListener opened and shows no message.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class ApprovalErrorTask implements Runnable {
    private ApprovalRequestTask owner;

    ApprovalErrorTask(ApprovalRequestTask owner) {
        this.owner = owner;
    }

    public final void run() {
        WeShopCommentListView.getProgressDialog(this.owner.owner.adapter.view).dismiss();
    }
}
