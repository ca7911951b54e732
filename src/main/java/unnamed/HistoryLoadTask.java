package unnamed;

/**
 * Loads the user's messages off the screen's thread and hands them to the list on it; a failure
 * shows its message.
 */
public final class HistoryLoadTask implements Runnable {

    private HistoryLoader loader;

    public HistoryLoadTask(HistoryLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        MessageHistoryResult result = null;
        String error = null;
        try {
            result = ApiClient.loadMessageHistory(loader.listView.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception shows the same socket error text, not the exception's own message.
            error = loader.listView.getContext().getString(cn.ralrotra.client3088934.R.string.app_socket_exception);
        }
        // Posting to the list view runs the update on its UI thread.
        loader.listView.post(new HistoryLoadedRunnable(loader.listView, result, error));
    }
}
