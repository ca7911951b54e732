package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

/**
 * Web client for the content page: routes custom URLs, keeps its own back and forward history, and
 * updates the forward button.
 */
public final class ContentWebViewClient extends WebViewClient {
    private ActionHolder callbacks;
    final ContentShowView view;

    public ContentWebViewClient(ContentShowView contentShowView, ActionHolder actionHolder) {
        this.view = contentShowView;
        this.callbacks = actionHolder;
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any SSL error cancels the load; the page is never shown.
        sslErrorHandler.cancel();
    }

    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        // Error handling is posted to the view's handler so it runs on the UI thread.
        this.view.mHandler.post(new ReceivedErrorTask(this, str));
    }

    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        ApiClient.debug("ClientDebug", "onPageStarted:" + str);
    }

    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        // Only new entries, not reloads, clear forward history and may push onto the back stack.
        if (!z) {
            this.view.historyforward.clear();
            // Original-site pages enter the back stack unless they are jump pages under the app's
            // base URL.
            if (this.view.IsOrgURL && (str.indexOf("Jump.aspx?") < 0 || !str.startsWith(UrlBuilder.build(webView.getContext(), "")))) {
                this.view.historyback.push(new HistoryEntry(str, false, true));
            }
        }
    }

    public final void onPageFinished(WebView webView, String str) {
        ApiClient.debug("ClientDebug", "onPageFinished");
        // Network images are allowed again once the page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Forward is shown off when at most one own entry remains and the web view cannot go
        // forward either.
        if (this.view.historyforward.size() <= 1 && !this.view.webView.canGoForward()) {
            this.view.forward.setImageResource(R.drawable.btn_forward_off);
        } else {
            this.view.forward.setImageResource(R.drawable.btn_forward);
        }
        super.onPageFinished(webView, str);
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Every navigation is parsed first; the original-site flag it sets drives later history
        // handling.
        UrlParseResult parsed = ApiClient.parseUrl(this.view.context, str);
        this.view.IsOrgURL = parsed.isOrgUrl;
        if (parsed.reload) {
            if (!parsed.url.equals("")) {
                this.view.url = parsed.url;
            }
            if (!parsed.navId.equals("")) {
                this.view.NavID = parsed.navId;
            }
            // A reload runs the content loader on a new thread and shows the loading state on the
            // UI thread.
            new Thread(this.view.loadContent).start();
            this.view.mHandler.post(new ShowLoadingTask(this));
        } else if (parsed.action == UrlAction.ACTION) {
            // An index past the action list is ignored; a non-numeric index throws.
            if (this.callbacks.actions.size() > Integer.parseInt(parsed.index)) {
                ActionItem actionItem = (ActionItem) this.callbacks.actions.get(Integer.parseInt(parsed.index));
                ActionLauncher.launch(this.view.context, actionItem, null);
            }
        } else if (parsed.isOrgUrl) {
            super.shouldOverrideUrlLoading(webView, str);
            // Original-site URLs return false so the web view loads them itself.
            return false;
        } else if (parsed.action == UrlAction.ACTIONGROUP) {
            int i = Integer.parseInt(parsed.index);
            ApiClient.parseUrl(this.view.context, "actionitems:" + i);
            return true;
        }
        return true;
    }
}
