package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * The comment input's send button: sends the comment (or reply) off the UI thread.
 */
public final class CommentSendClickListener implements View.OnClickListener {

    private WeShopCommentListView view;

    public CommentSendClickListener(WeShopCommentListView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // Each click starts a separate thread, so the network send never blocks the UI thread.
        new Thread(new SubmitCommentTask(view)).start();
    }
}
