package unnamed;

import cn.ralrotra.client3088934.view.CListView;

/**
 * Posted by {@link ListLoadTask} with a loaded page: shows it in the list.
 */
final class ListUpdateTask implements Runnable {

    private CListView view;

    ListUpdateTask(CListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Runs through the list's handler once the load has stored the page data.
        CListView.showPage(view);
    }
}
