/*
 * Shows the status message of the view's result page through setError. The page is read when run
 * executes, so the message comes from whatever page CommentLoadTask stored last.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class CommentPageFailedTask implements Runnable {
    private CommentLoadTask owner;

    CommentPageFailedTask(CommentLoadTask owner) {
        this.owner = owner;
    }

    public final void run() {
        WeShopCommentListView.setError(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), WeShopCommentListView.getResultPage(this.owner.view).status.message);
    }
}
