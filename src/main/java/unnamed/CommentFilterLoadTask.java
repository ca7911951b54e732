/*
 * Switches the comment list between all comments and the user's own, off the UI thread. It
 * rewrites the action item's URL from the base URL, loads page 1 at 20 per page and flips the
 * showing-own flag. On success it replaces the list and updates paging and the load-more footer.
 * UI work is posted to the view's handler: done, none, or failed for a failure or an exception.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

import java.util.ArrayList;

//评价加载任务
public final class CommentFilterLoadTask implements Runnable {
	final WeShopCommentListView owner;

	public CommentFilterLoadTask(WeShopCommentListView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		CommentPage commentPage;
		try {
			// The flag holds the current mode, so the other one is loaded: own mode loads all
			// comments, and the other mode appends "&self=1" to the base URL.
			if (WeShopCommentListView.isShowingOwn(this.owner)) {
				WeShopCommentListView.getActionItem(this.owner).url = WeShopCommentListView.getBaseUrl(this.owner);
				commentPage = ApiClient.loadComments(WeShopCommentListView.getActivity(this.owner),
						WeShopCommentListView.getActionItem(this.owner).url, 1, 20);
				WeShopCommentListView.setShowingOwn(this.owner, false);
			} else {
				WeShopCommentListView.getActionItem(this.owner).url = WeShopCommentListView.getBaseUrl(this.owner) + "&self=1";
				commentPage = ApiClient.loadComments(WeShopCommentListView.getActivity(this.owner),
						WeShopCommentListView.getActionItem(this.owner).url, 1, 20);
				WeShopCommentListView.setShowingOwn(this.owner, true);
			}
			// On failure the list is left as it is, the mode flag flips back and the dialog closes.
			if (commentPage.status.success) {
				WeShopCommentListView.setPageCount(this.owner, commentPage.paging.pageCount);
				WeShopCommentListView.setCurrentPage(this.owner, commentPage.paging.currentPage);
				// The footer is marked as having no more pages only on the last page; for example,
				// page 1 of 1 marks it, and page 1 of 3 does not.
				if (WeShopCommentListView.getCurrentPage(this.owner) == WeShopCommentListView.getPageCount(this.owner)) {
					WeShopCommentListView.getLoadMoreFooter(this.owner).noMore = true;
				} else {
					WeShopCommentListView.getLoadMoreFooter(this.owner).noMore = false;
				}
				// Old comments are cleared only when the new page has entries, so an empty result
				// leaves the previous list shown.
				if (commentPage.comments.size() > 0) {
					WeShopCommentListView.getComments(this.owner).clear();
					for (Comment comment : (ArrayList<Comment>) commentPage.comments) {
						WeShopCommentListView.getComments(this.owner).add(comment);
					}
					if (WeShopCommentListView.getAdapter(this.owner) != null) {
						WeShopCommentListView.getUiHandler(this.owner).post(new CommentLoadDoneRunnable(this));
					}
				} else {
					// An empty result resets the URL to the base one, while the mode flag keeps
					// its new value.
					WeShopCommentListView.getActionItem(this.owner).url = WeShopCommentListView.getBaseUrl(this.owner);
					WeShopCommentListView.getUiHandler(this.owner).post(new CommentNoneRunnable(this));
				}
			} else {
				WeShopCommentListView.setShowingOwn(this.owner, !WeShopCommentListView.isShowingOwn(this.owner));
				WeShopCommentListView.getUiHandler(this.owner).post(new CommentLoadFailedRunnable(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopCommentListView.getUiHandler(this.owner).post(new CommentLoadFailedRunnable(this));
		}
	}
}
