/*
 * Applies a successful approval on the UI thread. It dismisses the progress dialog, increments the
 * shared Comment's reply count, rewrites the row's count label and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class ApprovalSuccessTask implements Runnable {
    private ActionResult result;
    private ApprovalRequestTask owner;

    ApprovalSuccessTask(ApprovalRequestTask owner, ActionResult result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        WeShopCommentListView.getProgressDialog(this.owner.owner.adapter.view).dismiss();
        Comment comment = this.owner.owner.comment;
        // The count is kept on the Comment itself, so a later rebind in CommentAdapter shows it
        // too; for example, 3 becomes 4 and the label reads the item_replys text plus " 4".
        comment.replyCount++;
        this.owner.owner.holder.countText.setText(this.owner.owner.adapter.activity.getResources().getString(R.string.item_replys) + " " + this.owner.owner.comment.replyCount);
        Toast.makeText(this.owner.owner.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
