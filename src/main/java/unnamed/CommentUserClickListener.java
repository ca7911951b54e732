/*
 * Opens a user's page from a comment's avatar by launching an ActionItem of type 200009 whose
 * actionParam carries the comment's user id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private Comment comment;

    CommentUserClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public final void onClick(View v) {
        // A user id of 0 or less, or action type 222, does nothing; otherwise userId 15, for
        // example, gives actionParam "&hpUid=15".
        if (this.comment.userId > 0 && WeShopCommentListView.getActionItem(this.adapter.view).type != 222) {
            ActionItem item = new ActionItem();
            item.type = 200009;
            item.actionParam = "&hpUid=" + this.comment.userId;
            ActionLauncher.launch(this.adapter.activity, item, null);
        }
    }
}
