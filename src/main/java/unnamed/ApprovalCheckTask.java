/*
 * Calls ApiClient.approveComment for the row's comment id and hands the outcome to the list view's
 * UI handler. A successful result posts FadeOutTask to animate the row away, and any other result
 * posts ApprovalCheckFailedTask with that result.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class ApprovalCheckTask implements Runnable {
    final ApprovalCheckClickListener owner;

    ApprovalCheckTask(ApprovalCheckClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            ActionResult result = ApiClient.approveComment(this.owner.adapter.activity, this.owner.comment.commentId);
            if (!result.success) {
                WeShopCommentListView.getUiHandler(this.owner.adapter.view).post(new ApprovalCheckFailedTask(this, result));
            } else {
                WeShopCommentListView.getUiHandler(this.owner.adapter.view).post(new FadeOutTask(this));
            }
        } catch (Exception e) {
            // An exception is only printed and nothing is posted, so the row and the list stay
            // unchanged.
            e.printStackTrace();
        }
    }
}
