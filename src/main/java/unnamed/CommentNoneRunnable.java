package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Runs on the UI thread after a load that found no comments: closes the progress dialog and says
 * so.
 */
final class CommentNoneRunnable implements Runnable {
	/**
	 * The task through which the list view is reached.
	 */
	private CommentFilterLoadTask owner;

	CommentNoneRunnable(CommentFilterLoadTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		// Posted only when a successful load returns no comments; the dialog closes before the
		// toast shows.
		WeShopCommentListView.getProgressDialog(this.owner.owner).dismiss();
		Toast.makeText(WeShopCommentListView.getActivity(this.owner.owner),
				WeShopCommentListView.getActivity(this.owner.owner).getResources().getString(R.string.comment_none), Toast.LENGTH_SHORT).show();
	}
}
