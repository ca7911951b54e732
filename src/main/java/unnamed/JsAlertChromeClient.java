/*
 * Shows JavaScript alert() calls from the web view as a native dialog with a close button. The
 * dialog is built on MyApplication.currentActivity, not on the detail view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.MyWebChromeClient;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient
{
  public JsAlertChromeClient(WeShopAroundDetailView detailView, WebChromeClient client)
  {
    super(client);
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog_title_notice).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertDismissListener(this));
    builder.setCancelable(true);
    builder.create();
    builder.show();
    // The JsResult is cancelled at once, so the page's alert call returns without waiting for the
    // dialog to close; returning true suppresses the default WebView alert.
    result.cancel();
    return true;
  }
}
