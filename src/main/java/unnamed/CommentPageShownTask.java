package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * After a page of comments is in the list: closes the progress and shows "load more" while pages
 * remain.
 */
public final class CommentPageShownTask implements Runnable {

    private WeShopCommentListView view;

    public CommentPageShownTask(WeShopCommentListView view) {
        this.view = view;
    }

    public final void run() {
        // All closing and paging logic lives in the view's pageShown; this only defers it to a
        // later run.
        WeShopCommentListView.pageShown(view);
    }
}
