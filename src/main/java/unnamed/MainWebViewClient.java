/*
 * WebView client for the main page. A finished page switches the screen from the native main UI to
 * the web view, with splash and footer visible, then clears the loading flag and syncs cookies.
 * Link taps are sent through ApiClient.handleUrl. Action and action-group links launch native
 * actions from the loaded config, and links marked for the web view load normally. Any other link
 * is consumed without loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.main;

public final class MainWebViewClient extends WebViewClient {

    private main activity;

    public MainWebViewClient(main activity) {
        super();
        this.activity = activity;
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
    }

    /**
     * Any certificate error cancels the load instead of proceeding.
     */
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public final void onPageFinished(final WebView webview, String url) {
        ApiClient.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webview, url);
        // Network images are allowed and loaded automatically from this point on.
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.mainui).setVisibility(View.GONE);
        this.activity.findViewById(R.id.mainui_splash4item).setVisibility(View.GONE);
        this.activity.findViewById(R.id.mainui_splash).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.mainui_footer).setVisibility(View.VISIBLE);
        // Marks the page as loaded globally and ends the activity's loading state, which the
        // location listener checks before starting a content load.
        main.setPageLoaded(true);
        main.setLoading(this.activity, false);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Returns true, so the WebView does not load the URL itself, in every case except a non-action
     * link flagged for in-view loading.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        ApiClient.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
        UrlParseResult parsed = ApiClient.handleUrl(activity, url);
        if (parsed.action == UrlAction.ACTION) {
            // parsed.value is an index into actions; out-of-range indexes are ignored, while a
            // non-number throws NumberFormatException.
            if (main.getConfig(activity).actions.size() > Integer.parseInt(parsed.value)) {
                ActionItem item = (ActionItem) main.getConfig(activity).actions.get(Integer.parseInt(parsed.value));
                ActionLauncher.launch(activity, item, null);
            }
        } else if (parsed.action == UrlAction.ACTIONGROUP) {
            // parsed.value here is a group id, matched against each group's id rather than its
            // position.
            int groupId = Integer.parseInt(parsed.value);
            boolean found = false;
            // The loop does not stop at the first match, so if several groups share the id, each
            // one is launched in turn.
            for (int j = 0; j < main.getConfig(activity).actionGroups.size(); j++) {
                if (((ActionGroup) main.getConfig(activity).actionGroups.get(j)).id == groupId) {
                    found = true;
                    // Same size rule as a grid click: two or more items launch the first with an
                    // InnerItem for the group, one item launches alone, and none does nothing.
                    if (((ActionGroup) main.getConfig(activity).actionGroups.get(j)).items.size() > 1) {
                        InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getConfig(activity).actionGroups.get(j), null);
                        ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).actionGroups.get(j)).items.get(0), innerItem);
                    } else if (((ActionGroup) main.getConfig(activity).actionGroups.get(j)).items.size() == 1) {
                        ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).actionGroups.get(j)).items.get(0), null);
                    }
                }
            }

            if (!found) {
                // With no matching group the link is dispatched again as "actionitems:<id>", for
                // example "actionitems:7"; the returned parse result is not used here.
                ApiClient.handleUrl(activity, "actionitems:" + groupId);
            }
        } else if (parsed.loadInWebView) {
            // Returning false lets the WebView load the URL itself.
            super.shouldOverrideUrlLoading(webview, url);
            return false;
        }
        return true;
    }
}
