package unnamed;

import android.widget.Toast;

/**
 * A page of the inner web view failed to load: its description shows.
 */
final class ReceivedErrorRunnable implements Runnable {

    private InnerWebViewClient client;
    private String description;

    ReceivedErrorRunnable(InnerWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        // The toast must be shown from the UI thread. The text is the web view's own description.
        Toast.makeText(client.webView.context, description, Toast.LENGTH_SHORT).show();
    }
}
