/*
 * Controls how the content page's WebView navigates and keeps its own back and forward stacks on
 * the ContentShowView. Each link is parsed by ApiClient.parseUrl. The result either reloads
 * content on a worker thread, launches an action from the holder, or lets the WebView load the
 * page. Errors and loading indicators are posted through the view's handler, so UI work happens on
 * the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    private ActionHolder holder;
    final ContentShowView view;

    public ContentWebViewClient(ContentShowView contentShowView, ActionHolder actionHolder) {
        this.view = contentShowView;
        this.holder = actionHolder;
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any SSL error cancels the load instead of proceeding.
        sslErrorHandler.cancel();
    }

    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.view.mHandler.post(new ReceivedErrorTask(this, description));
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.logDebug("ClientDebug", "onPageStarted:" + url);
    }

    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // New navigations clear the forward stack, while reloads leave both stacks as they are.
        if (!isReload) {
            this.view.historyforward.clear();
            // A URL is pushed only for original pages, and is skipped when it both contains
            // "Jump.aspx?" and starts with the server URL.
            if (this.view.IsOrgURL && (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlBuilder.getServerUrl(webView.getContext(), "")))) {
                this.view.historyback.push(new HistoryEntry(url, false, true));
            }
        }
    }

    public final void onPageFinished(WebView webView, String url) {
        ApiClient.logDebug("ClientDebug", "onPageFinished");
        // Network images stay blocked until the page finishes, then load.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // The forward button is dimmed when its stack holds at most one entry and the WebView
        // itself cannot go forward.
        if (this.view.historyforward.size() <= 1 && !this.view.webView.canGoForward()) {
            this.view.forward.setImageResource(R.drawable.btn_forward_off);
        } else {
            this.view.forward.setImageResource(R.drawable.btn_forward);
        }
        super.onPageFinished(webView, url);
    }

    /**
     * Returns false only for original URLs, so the WebView loads them itself. Every other branch
     * handles the link here and returns true.
     */
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlParseResult parsed = ApiClient.parseUrl(this.view.context, url);
        this.view.IsOrgURL = parsed.isOrgUrl;
        if (parsed.reload) {
            // Empty parsed values keep the view's previous URL and NavID.
            if (!parsed.url.equals("")) {
                this.view.url = parsed.url;
            }
            if (!parsed.navId.equals("")) {
                this.view.NavID = parsed.navId;
            }
            new Thread(this.view.loadContent).start();
            this.view.mHandler.post(new ShowLoadingTask(this));
        } else if (parsed.action == UrlAction.ACTION) {
            // The parsed index selects an action from the holder, and an index beyond the list is
            // ignored.
            if (this.holder.actions.size() > Integer.parseInt(parsed.index)) {
                ActionItem actionItem = (ActionItem) this.holder.actions.get(Integer.parseInt(parsed.index));
                ActionLauncher.launch(this.view.context, actionItem, null);
            }
        } else if (parsed.isOrgUrl) {
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        } else if (parsed.action == UrlAction.ACTIONGROUP) {
            // For an action group the index is parsed again with an "actionitems:" prefix, so
            // index "3" becomes "actionitems:3".
            ApiClient.parseUrl(this.view.context, "actionitems:" + Integer.parseInt(parsed.index));
            return true;
        }
        return true;
    }
}
