package unnamed;

import cn.ralrotra.client3088934.view.CListView;

/**
 * Started by {@link ListActivityResultListener} on its own thread: loads the list's first page
 * anew, which then replaces the list.
 */
final class ListReloadTask implements Runnable {

    private ListActivityResultListener listener;

    ListReloadTask(ListActivityResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The reload flag is set before page 1 is requested, so the loaded page replaces the list
        // rather than being appended.
        CListView.setReload(listener.listView, true);
        CListView.setPage(listener.listView, 1);
        // run is called directly, so the load happens on this thread.
        CListView.getLoadTask(listener.listView).run();
    }
}
