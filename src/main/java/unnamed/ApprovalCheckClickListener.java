package unnamed;

import android.view.View;

/**
 * A comment's reply link: the shop answers the comment (the server takes it as dealt with), and
 * the row leaves the list.
 */
final class ApprovalCheckClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final Comment comment;
    final int position;

    ApprovalCheckClickListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View v) {
        new Thread(new ApprovalCheckTask(this)).start();
    }
}
