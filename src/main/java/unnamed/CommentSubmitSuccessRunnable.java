/*
 * SubmitCommentTask posts this after a comment is accepted. On the UI thread it hides the
 * keyboard, clears and unfocuses the input, and restores its default background.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {
	private SubmitCommentTask owner;
	private OrderSubmitResponse result;

	CommentSubmitSuccessRunnable(SubmitCommentTask task, OrderSubmitResponse response) {
		this.owner = task;
		this.result = response;
	}

	public final void run() {
		WeShopCommentListView.getInputMethodManager(owner.owner).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(owner.owner).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(owner.owner).setText("");
		WeShopCommentListView.getCommentInput(owner.owner).setBackgroundResource(R.drawable.comment_input_bg);
		WeShopCommentListView.getCommentInput(owner.owner).clearFocus();
		// Inserting at index 0 shows the new comment first without reloading the list.
		WeShopCommentListView.getComments(owner.owner).add(0, result.comment);
		WeShopCommentListView.getAdapter(owner.owner).notifyDataSetChanged();
	}
}
