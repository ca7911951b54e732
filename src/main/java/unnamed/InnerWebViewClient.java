package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3088934.view.InnerWebView;

/**
 * WebView client for the inner web view that records history, posts errors to the view's thread
 * and routes app-specific links.
 */
public final class InnerWebViewClient
  extends WebViewClient
{
  final InnerWebView webView;
  
  public InnerWebViewClient(InnerWebView innerWebView)
  {
    super();
    webView = innerWebView;
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // Error handling is posted to the view so UI updates happen on the view's thread; only the
    // description string is passed on.
    webView.post(new ReceivedErrorRunnable(this, description));
  }
  
  @Override
  @TargetApi(8)
  public final void onReceivedSslError ( WebView view, SslErrorHandler handler, SslError error)
  {
    // Any SSL error cancels the load; the page is never shown over a failing certificate.
    handler.cancel();
  }
  
  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    // Jump redirect pages on the app's own base URL are kept out of history; any other URL is
    // pushed, so back navigation skips those redirects.
    if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(UrlBuilder.getServerUrl(view.getContext(), "")))) {
      // Every recorded entry is marked as not to be reloaded and as on the original site.
      webView.historyback.push(new HistoryEntry(url, false, true));
    }
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Image loading blocked before the load is re-enabled once the page finishes.
    view.getSettings().setBlockNetworkImage(false);
    webView.pageTitle = view.getTitle();
    // A null title becomes empty so later string use of pageTitle does not need null checks.
    if (webView.pageTitle == null) {
      webView.pageTitle = "";
    }
    // This is posted after pageTitle is set, so the runnable sees the final, non-null title.
    webView.post(new PageFinishedRunnable(this));
    // Cookies are flushed to storage after each page so they survive the process.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // The default true means the URL is handled here and not loaded by the WebView.
    boolean flag = true;
    // Parsed before the redirect check even though that branch does not use the result.
    UrlParseResult parseResult = ApiClient.parseUrl(webView.context, url);
    // Taobao redirect links are handed to the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // Every app that can view the URL is listed, and only the first one with the Taobao package
      // is started.
      for (ResolveInfo info : webView.context.getPackageManager().queryIntentActivities(intent, 0))
      {
        if (info.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(info.activityInfo.packageName);
          webView.context.startActivity(intent);
          break;
        }
      }
      // Returns false even after handing off to the app, so the WebView still loads the URL itself
      // as well.
      return false;
    }
    if (parseResult.loadInWebView)
    {
      // The base method's return value is dropped, and false is returned instead.
      super.shouldOverrideUrlLoading(view, url);
      flag = false;
    }
    else if (parseResult.action == UrlAction.ACTIONGROUP)
    {
      // For action groups the param must be a decimal integer; otherwise parseInt throws out of
      // this callback.
      int groupId = Integer.parseInt(parseResult.index);
      // The group id is rebuilt into an "actionitems:" URL, so an index of "007" becomes
      // "actionitems:7".
      ApiClient.parseUrl(webView.context, "actionitems:" + groupId);
    }
    // True, meaning the WebView does not load the URL, unless the parse result asked for in-view
    // loading.
    return flag;
  }
}
