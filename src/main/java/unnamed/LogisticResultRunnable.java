package unnamed;

import cn.ralrotra.client3088934.view.WeShopLogisticView;

/**
 * The selected tab's logistics are in: the view shows them (on the UI thread).
 */
final class LogisticResultRunnable implements Runnable {

    private LogisticFetchRunnable fetch;
    private LogisticResult result;

    LogisticResultRunnable(LogisticFetchRunnable fetch, LogisticResult result) {
        this.fetch = fetch;
        this.result = result;
    }

    @Override
    public void run() {
        // This updates the view, so it must run on the UI thread; the result goes to the page held
        // by the fetch's parent.
        WeShopLogisticView.showResult(fetch.parent.page, result);
    }
}
