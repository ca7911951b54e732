/*
 * Web client for the module page. It logs page starts and cancels any page whose certificate check
 * fails. When a page finishes, it re-enables images and clears the view's loading flag. Each link
 * is sent either to the WebView, to another app, or to the app's own URL handling.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3088934.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
  private ModulePageView view;

  public ModulePageWebViewClient(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling the handler aborts that page's load instead of proceeding past the certificate
    // error.
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(view, url);
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.setVisibility(View.VISIBLE);
    ModulePageView.setLoading(this.view, false);
    CookieSyncManager.getInstance().sync();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    // mailto, geo and tel links open in whatever app handles ACTION_VIEW for them, and the WebView
    // does not load them.
    if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:")))
    {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      ModulePageView.getActivity(this.view).startActivity(intent);
      return true;
    }
    UrlParseResult parseResult = ApiClient.handleUrl(ModulePageView.getActivity(this.view), url);
    if (parseResult.loadInWebView)
    {
      super.shouldOverrideUrlLoading(webView, url);
      return false;
    }
    if (parseResult.action == UrlAction.ACTIONGROUP)
    {
      // The group value must be a decimal integer or parseInt throws; a value of "12" is
      // dispatched again as "actionitems:12".
      int groupId = Integer.parseInt(parseResult.value);
      ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + groupId);
    }
    return true;
  }
}
