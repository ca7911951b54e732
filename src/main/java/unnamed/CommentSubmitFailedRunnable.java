/*
 * SubmitCommentTask posts this when the server rejects a comment; on the UI thread it shows the
 * response's status message through the comment list.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class CommentSubmitFailedRunnable implements Runnable {
	private SubmitCommentTask owner;
	private OrderSubmitResponse result;

	CommentSubmitFailedRunnable(SubmitCommentTask task, OrderSubmitResponse response) {
		this.owner = task;
		this.result = response;
	}

	public final void run() {
		WeShopCommentListView.showMessage(owner.owner, WeShopCommentListView.getActivity(owner.owner), result.status.message);
	}
}
