/*
 * Controls the shop detail WebView. Load errors are posted to the UI handler as a toast, SSL
 * errors cancel the load, and a finished page turns network images back on and syncs cookies. Each
 * URL the page navigates to first goes through ApiClient.handleUrl, whose result decides whether
 * the WebView loads it or the URL is handed on as an action group.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

public final class AroundDetailWebViewClient extends WebViewClient {
	final WeShopAroundDetailView detailView;
	
	public AroundDetailWebViewClient(WeShopAroundDetailView weShopAroundDetailView) {
		this.detailView = weShopAroundDetailView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		WeShopAroundDetailView.getUiHandler(this.detailView).post(new WebErrorToastRunnable(this, description));
	}

	@Override
	@TargetApi(value = Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the WebView from loading the URL itself; the branches that set
		// false let it load.
		boolean result = true;
		
		// handleUrl runs for every URL, including the redirect branch, before any of the checks
		// below.
		UrlParseResult urlParseResult = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), url);
		
		if (url.startsWith("http://redirect.simba.taobao.com")) {//启动淘宝应用
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> taobaoApps = WeShopAroundDetailView.getActivity(detailView).getPackageManager().queryIntentActivities(intent, 0);
			Iterator<ResolveInfo> iter = taobaoApps.iterator();
			while (iter.hasNext()) {
				ResolveInfo info = iter.next();
				// Only the one matching package is targeted; if no installed app matches, no
				// activity starts.
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
					break;//跳出循环
				}
			}
			// The redirect link always returns false, so the WebView loads it too, whether or not
			// an app was started.
			result = false;
		} else if (urlParseResult.loadInWebView) { //在WebView中加载
			super.shouldOverrideUrlLoading(view, url);
			result = false;
		} else if (urlParseResult.action == UrlAction.ACTIONGROUP){
			// The parsed value must be numeric, or parseInt throws. For a value of "12",
			// "actionitems:12" is passed on, and true keeps the WebView from loading the original
			// URL.
			int actionID = Integer.parseInt(urlParseResult.value);
			ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), "actionitems:" + actionID);
		}
		
		return result;
	}
}
