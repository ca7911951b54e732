/*
 * Runs on the UI thread after CommentFilterLoadTask has refilled the comments. It closes the
 * progress dialog, sets the filter button's image to match the mode now shown (own or all), and
 * refreshes the adapter.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class CommentLoadDoneRunnable implements Runnable {
	private CommentFilterLoadTask owner;

	CommentLoadDoneRunnable(CommentFilterLoadTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.owner.owner).dismiss();
		if (WeShopCommentListView.isShowingOwn(this.owner.owner)) {
			WeShopCommentListView.getFilterButton(owner.owner).setImageDrawable(WeShopCommentListView.getActivity(owner.owner).getResources().getDrawable(R.drawable.comment_filter_mine));
		} else {
			WeShopCommentListView.getFilterButton(owner.owner).setImageDrawable(WeShopCommentListView.getActivity(owner.owner).getResources().getDrawable(R.drawable.comment_filter_all));
		}
		WeShopCommentListView.getAdapter(owner.owner).notifyDataSetChanged();
	}
}
