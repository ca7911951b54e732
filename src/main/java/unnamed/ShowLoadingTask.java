package unnamed;

/**
 * Shows the content page's loading dialog while a page a link asked for loads.
 */
final class ShowLoadingTask implements Runnable {

    private ContentWebViewClient client;

    ShowLoadingTask(ContentWebViewClient client) {
        this.client = client;
    }

    public final void run() {
        // Must run on the UI thread, because it shows a dialog.
        client.view.progressDialog.show();
    }
}
