package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * The comment list pulled down: its first page again, in place of the list.
 */
public final class CommentPullReloadListener implements StateCallback {

    private WeShopCommentListView view;

    public CommentPullReloadListener(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void onReload() {
        // The progress shows on the calling thread before the reload starts; the load itself runs
        // on a new thread.
        WeShopCommentListView.getProgressDialog(view).show();
        new Thread(new ReloadCommentsRunnable(view)).start();
    }
}
