package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * The comment list's filter: switches between all comments and the user's own.
 */
public final class CommentFilterClickListener implements View.OnClickListener {

    private WeShopCommentListView view;

    public CommentFilterClickListener(WeShopCommentListView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // Shown here, on the click's thread, before the loading thread starts.
        WeShopCommentListView.getProgressDialog(view).show();
        new Thread(new CommentFilterLoadTask(view)).start();
    }
}
