package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Posts a comment reload onto a thread or handler, holding the list view that owns the state.
 */
public final class ReloadCommentsRunnable implements Runnable {
	private WeShopCommentListView owner;
	
	public ReloadCommentsRunnable(WeShopCommentListView weShopCommentListView) {
		this.owner = weShopCommentListView;
	}

	@Override
	public final void run() {
		// Delegates entirely to the list view, so the reload rules live there.
		WeShopCommentListView.reloadComments(this.owner);
	}
}
