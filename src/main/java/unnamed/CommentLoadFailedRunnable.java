package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Runs on the UI thread after a failed load and only closes the progress dialog.
 */
final class CommentLoadFailedRunnable implements Runnable {
	private CommentFilterLoadTask owner;

	CommentLoadFailedRunnable(CommentFilterLoadTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.owner.owner).dismiss();
	}
}
