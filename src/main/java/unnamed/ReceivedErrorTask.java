package unnamed;

import cn.ralrotra.client3088934.R;

/**
 * Tells that a page in the content's web view failed to load, with the web view's description.
 */
final class ReceivedErrorTask implements Runnable {

    private ContentWebViewClient client;
    private String description;

    ReceivedErrorTask(ContentWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    public final void run() {
        // Dismissed first, so the loading dialog does not stay over the error.
        client.view.progressDialog.dismiss();
        ActionLauncher.showError(client.view.context, client.view.context.getString(R.string.web_load_error) + ": " + description, null);
    }
}
