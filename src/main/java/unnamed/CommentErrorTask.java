/*
 * Shows a comment-page load exception: CommentLoadTask posts it from its catch block, and run
 * passes the exception's message to the view's error display.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class CommentErrorTask implements Runnable {
    private Exception error;
    private CommentLoadTask owner;

    CommentErrorTask(CommentLoadTask owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    public final void run() {
        WeShopCommentListView.setError(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), this.error.getMessage());
    }
}
