/*
 * Asks the user before any download started from the inner web view. The OK button hands the URL
 * to DownloadConfirmListener and Cancel goes to DownloadCancelListener. User agent, disposition,
 * MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.InnerWebView;

public final class InnerWebDownloadListener
  implements DownloadListener
{
  public InnerWebDownloadListener(InnerWebView view) {}
  
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(R.string.download_confirm_message).setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
  }
}
