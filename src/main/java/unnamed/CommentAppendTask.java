/*
 * Merges the latest result page into the view's comment list, updates the display, then clears the
 * loading flag. A refresh first empties the list so that the page replaces the old rows. Page 1
 * builds and attaches a new CommentAdapter over that list, while later pages only notify the
 * existing adapter.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentAppendTask implements Runnable {
    private WeShopCommentListView view;

    public CommentAppendTask(WeShopCommentListView view) {
        this.view = view;
    }

    public final void run() {
        // Clearing before appending keeps the refreshed page from landing after the old rows.
        if (WeShopCommentListView.isRefreshing(this.view)) {
            WeShopCommentListView.getComments(this.view).clear();
        }
        if (WeShopCommentListView.getResultPage(this.view).comments.size() > 0) {
            Iterator it = WeShopCommentListView.getResultPage(this.view).comments.iterator();
            while (it.hasNext()) {
                WeShopCommentListView.getComments(this.view).add((Comment) it.next());
            }
            // For example, current page 1 creates and attaches the adapter, while page 3 appends
            // below the existing rows and notifies.
            if (WeShopCommentListView.getCurrentPage(this.view) > 1) {
                WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(this.view, new CommentAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getListConfig(this.view), WeShopCommentListView.getComments(this.view)));
                WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
            }
        } else {
            // An empty page may still have cleared the list: the attached adapter is told.
            WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
        }
        WeShopCommentListView.setLoading(this.view, false);
    }
}
