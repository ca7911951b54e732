package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Reloads the comment list's first page on the thread it runs on: when the list opens and when it
 * is pulled down.
 */
public final class ReloadCommentsRunnable implements Runnable {
	private WeShopCommentListView owner;
	
	public ReloadCommentsRunnable(WeShopCommentListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Delegates entirely to the list view, so the reload rules live there.
		WeShopCommentListView.reloadComments(this.owner);
	}
}
