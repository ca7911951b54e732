package unnamed;

import cn.ralrotra.client3088934.view.CListView;

/**
 * Posted by {@link ListLoadTask} when a page could not be had: ends the load and tells the
 * message.
 */
final class ListFailureTask implements Runnable {

    private CListView view;
    private String message;

    ListFailureTask(CListView view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public final void run() {
        // This runs through the list's handler, posted from the loading thread, so the failure is
        // shown there.
        CListView.showFailure(view, message);
    }
}
