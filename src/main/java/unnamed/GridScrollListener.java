package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3088934.view.CListGridView;

/**
 * Loads the grid's next page, added to the items shown, when it is scrolled to its end and more
 * pages are left.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {

    private CListGridView view;

    public GridScrollListener(CListGridView gridView) {
        view = gridView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No paging happens before the first page's data arrives. With page 2 of 3 shown, this
        // loads page 3, and on page 3 of 3 it loads nothing.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount
                && !CListGridView.isLoading(view) && CListGridView.getData(view) != null
                && CListGridView.getPage(view) < CListGridView.getData(view).pageCount) {
            // set here too, so that the layouts before the load task starts start no second one
            CListGridView.setLoading(view, true);
            CListGridView.setReload(view, false);
            // The page is raised before the task starts, because the task reads it.
            CListGridView.setPage(view, CListGridView.getPage(view) + 1);
            CListGridView.getLoadingDialog(view).show();
            new Thread(CListGridView.getLoadTask(view)).start();
        }
    }
}
