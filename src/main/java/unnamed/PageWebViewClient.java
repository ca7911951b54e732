package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3088934.HtmlModeActivity;

/**
 * The HTML mode's web view client: links load in the same web view (so back and forward go
 * through them); while a page loads the stop button stands in for refresh.
 */
final class PageWebViewClient extends WebViewClient {

    private HtmlModeInitializer owner;

    PageWebViewClient(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    /**
     * Returning true after loading the URL keeps links in this web view, so back and forward walk
     * through them.
     */
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    /**
     * The stop button replaces refresh for as long as the page loads.
     */
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        HtmlModeActivity.getStopButton(owner.owner.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getRefreshButton(owner.owner.activity).setVisibility(View.GONE);
    }

    public final void onPageFinished(WebView view, String url) {
        // These swap back once loading ends, whether the load succeeded or not.
        HtmlModeActivity.getStopButton(owner.owner.activity).setVisibility(View.GONE);
        HtmlModeActivity.getRefreshButton(owner.owner.activity).setVisibility(View.VISIBLE);
        // Saved so PageFinishedRunnable-style title updates can show it.
        owner.owner.activity.pageTitle = view.getTitle();
        // images were held back while the page loaded
        view.getSettings().setBlockNetworkImage(false);
    }
}
