package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListView;

/**
 * Loads the list's current page in the background and hands it to the list on the UI thread: the
 * page, or the server's message when it answers with a failure, or the network-failure message
 * when it can't be reached.
 */
public final class ListLoadTask implements Runnable {

    final CListView view;

    public ListLoadTask(CListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Set at once so a scroll to the end does not start a second load.
        CListView.setLoading(view, true);
        try {
            // This runs on a background thread. The page is stored on the view before anything is
            // posted, so the posted task finds it there.
            CListView.setPageData(view, ApiClient.loadListPage(CListView.getActivity(view),
                    CListView.getActionItem(view), CListView.getPage(view), CListView.getPageSize(view)));
            // A failed status posts the server's message instead of the page.
            if (CListView.getPageData(view).result.success) {
                CListView.getHandler(view).post(new ListUpdateTask(view));
            } else {
                CListView.getHandler(view).post(new ListFailureTask(view,
                        CListView.getPageData(view).result.message));
            }
        } catch (Exception e) {
            // Any exception, a missing "StatusInfo" among them, is reported with the
            // network-failure message.
            ApiClient.logDebug("CListView", String.valueOf(e));
            CListView.getHandler(view).post(new ListFailureTask(view,
                    CListView.getActivity(view).getString(R.string.FailNetWork)));
        }
    }
}
