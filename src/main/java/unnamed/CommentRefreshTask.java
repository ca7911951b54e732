package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * Reloads the first page of shop comments. The old list is cleared only when the new page reports
 * success.
 */
public final class CommentRefreshTask implements Runnable {
    private WeShopCommentListView view;

    public CommentRefreshTask(WeShopCommentListView view) {
        this.view = view;
    }

    public final void run() {
        try {
            CommentPage page = ApiClient.getShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).params, 1, 20);
            if (page.status.success) {
                WeShopCommentListView.getComments(this.view).clear();
                WeShopCommentListView.setResultPage(this.view, page);
                WeShopCommentListView.refreshList(this.view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
