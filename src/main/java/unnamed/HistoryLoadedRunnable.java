package unnamed;

import cn.ralrotra.client3088934.view.WeShopMessageHistroyListView;

/**
 * On the screen's thread: the loaded messages into the list, or the failure's message.
 */
public final class HistoryLoadedRunnable implements Runnable {

    private WeShopMessageHistroyListView view;
    private MessageHistoryResult result;
    private String error;

    public HistoryLoadedRunnable(WeShopMessageHistroyListView view, MessageHistoryResult result, String error) {
        this.view = view;
        this.result = result;
        this.error = error;
    }

    public final void run() {
        // The result is null after a failure. The error is null after a successful load.
        view.showHistory(result, error);
    }
}
