/*
 * Fetches one page of 20 comments for the view's current page, picking the shop or item comment
 * API by the action type, and stores it as the view's result page. A page whose status fails posts
 * CommentPageFailedTask. A good page updates the paging counts and the last-page flag, then calls
 * refreshList. An exception clears the loading flag and posts CommentErrorTask with that
 * exception.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
    final WeShopCommentListView view;

    public CommentLoadTask(WeShopCommentListView view) {
        this.view = view;
    }

    public final void run() {
        WeShopCommentListView.setLoading(this.view, true);
        try {
            // Action type 222 uses getShopComments and any other type uses getItemComments; both
            // receive the action params, the current page and a page size of 20.
            if (WeShopCommentListView.getActionItem(this.view).type == 222) {
                WeShopCommentListView.setResultPage(this.view, ApiClient.getShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).params, WeShopCommentListView.getCurrentPage(this.view), 20));
            } else {
                WeShopCommentListView.setResultPage(this.view, ApiClient.getItemComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).params, WeShopCommentListView.getCurrentPage(this.view), 20));
            }
            // The failed page has already been stored, and CommentPageFailedTask later reads its
            // status message from the view.
            if (!WeShopCommentListView.getResultPage(this.view).status.success) {
                WeShopCommentListView.getUiHandler(this.view).post(new CommentPageFailedTask(this));
                return;
            }
            WeShopCommentListView.setTotalPages(this.view, WeShopCommentListView.getResultPage(this.view).paging.totalPages);
            WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getResultPage(this.view).paging.pageCount);
            // lastPageLoaded is set true only when the current page equals getPageCount; any other page
            // sets it false.
            if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getPageCount(this.view)) {
                WeShopCommentListView.getListView(this.view).lastPageLoaded = true;
            } else {
                WeShopCommentListView.getListView(this.view).lastPageLoaded = false;
            }
            WeShopCommentListView.refreshList(this.view);
        } catch (Exception e) {
            // Clears the flag set at the start of run before the error is posted.
            WeShopCommentListView.setLoading(this.view, false);
            WeShopCommentListView.getUiHandler(this.view).post(new CommentErrorTask(this, e));
        }
    }
}
