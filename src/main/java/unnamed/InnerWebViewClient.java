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
 * WebView client for the inner web view that records history, forwards errors to the UI handler
 * and routes app-specific links.
 */
public final class InnerWebViewClient
  extends WebViewClient
{
  final InnerWebView webView;
  
  public InnerWebViewClient(InnerWebView paramInnerWebView)
  {
    super();
    webView = paramInnerWebView;
  }
  
  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // Error handling runs through the handler so UI updates happen on the view's thread; only the
    // description string is passed on.
    webView.mHandler.post(new ReceivedErrorRunnable(this, paramString1));
  }
  
  @Override
  @TargetApi(8)
  public final void onReceivedSslError ( WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any SSL error cancels the load; the page is never shown over a failing certificate.
    paramSslErrorHandler.cancel();
  }
  
  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    // Jump redirect pages on the app's own base URL are kept out of history; any other URL is
    // pushed, so back navigation skips those redirects.
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(UrlBuilder.build(paramWebView.getContext(), "")))) {
      webView.historyback.push(new HistoryEntry(paramString, false, true));
    }
  }
  
  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // Image loading blocked before the load is re-enabled once the page finishes.
    paramWebView.getSettings().setBlockNetworkImage(false);
    webView.OrgTitle = paramWebView.getTitle();
    // A null title becomes empty so later string use of OrgTitle does not need null checks.
    if (webView.OrgTitle == null) {
      webView.OrgTitle = "";
    }
    webView.mHandler.post(new PageFinishedRunnable(this));
    // Cookies are flushed to storage after each page so they survive the process.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(paramWebView, paramString);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    boolean flag = true;
    // Parsed before the redirect check even though that branch does not use the result.
    UrlParseResult localUrlParseResult = ApiClient.parseUrl(webView.context, paramString);
    // Taobao redirect links are handed to the Taobao app when it is installed
    if (paramString.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri localUri = Uri.parse(paramString);
      Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
      for (ResolveInfo localResolveInfo : webView.context.getPackageManager().queryIntentActivities(localIntent, 0))
      {
        if (localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          localIntent.setPackage(localResolveInfo.activityInfo.packageName);
          webView.context.startActivity(localIntent);
          break;
        }
      }
      // Returns false even after handing off to the app, so the WebView still loads the URL itself
      // as well.
      return false;
    }
    if (localUrlParseResult.loadInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      flag = false;
    }
    else if (localUrlParseResult.action == UrlAction.ACTIONGROUP)
    {
      // For action groups the param must be a decimal integer; otherwise parseInt throws out of
      // this callback.
      int i = Integer.parseInt(localUrlParseResult.index);
      ApiClient.parseUrl(webView.context, "actionitems:" + i);
    }
    // True, meaning the WebView does not load the URL, unless the parse result asked for in-view
    // loading.
    return flag;
  }
}
