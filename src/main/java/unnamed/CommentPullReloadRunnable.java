package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Same behaviour as ReloadCommentsRunnable; it is kept as a separate class for a separate caller.
 */
public final class CommentPullReloadRunnable implements Runnable {
	private WeShopCommentListView owner;
	
	public CommentPullReloadRunnable(WeShopCommentListView weShopCommentListView) {
		this.owner = weShopCommentListView;
	}

	@Override
	public final void run() {
		// Delegates to the same reload as the other runnable.
		WeShopCommentListView.reloadComments(this.owner);		
	}
	
}
