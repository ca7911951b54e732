package unnamed;

import cn.ralrotra.client3088934.BaseActivity;

/**
 * A page finished loading in the inner web view: its title becomes the screen's.
 */
final class PageFinishedRunnable implements Runnable {

    private InnerWebViewClient client;

    PageFinishedRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // The title is set only when the context is a BaseActivity and the title is non-empty.
        // Otherwise the title bar is left unchanged.
        if (client.webView.context instanceof BaseActivity && client.webView.pageTitle.length() > 0) {
            ((BaseActivity) client.webView.context).setTitleBar(client.webView.pageTitle, null);
        }
    }
}
