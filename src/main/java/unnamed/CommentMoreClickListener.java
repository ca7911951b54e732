/*
 * Tapping the list's footer row asks the comment view to fetch its next page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * The comment list's "load more": the next page.
 */
public final class CommentMoreClickListener implements View.OnClickListener {

    private WeShopCommentListView view;

    public CommentMoreClickListener(WeShopCommentListView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        WeShopCommentListView.loadMore(view);
    }
}
