package unnamed;

import cn.ralrotra.client3088934.component.XListView;
import cn.ralrotra.client3088934.view.WeShopCommentListView;

/**
 * The comment list: a pull loads it anew, its end loads the next page.
 */
public final class CommentListListener implements XListView.IXListViewListener {

    private WeShopCommentListView view;

    public CommentListListener(WeShopCommentListView view) {
        this.view = view;
    }

    public void onRefresh() {
        view.load(true);
    }

    public void onLoadMore() {
        view.load(false);
    }
}
