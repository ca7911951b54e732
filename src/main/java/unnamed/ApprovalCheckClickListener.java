package unnamed;

import android.view.View;

/**
 * A pending comment's approve link: approves it on the server, off the UI thread.
 */
public final class ApprovalCheckClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final Comment comment;
    final int position;

    public ApprovalCheckClickListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View v) {
        // Every click starts a new thread; the task reaches adapter, comment and position through
        // this listener.
        new Thread(new ApprovalCheckTask(this)).start();
    }
}
