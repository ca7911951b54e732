/*
 * Asks for confirmation before any download the web view starts, using an OK and Cancel dialog on
 * MyApplication.currentActivity. Only the URL is passed to the confirm listener; the user agent,
 * disposition, mime type and length are not passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ModulePageView;

public final class ModulePageDownloadListener
  implements DownloadListener
{
  public ModulePageDownloadListener(ModulePageView view)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(R.string.download_confirm_message)
    .setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url))
    .setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this))
    .show();
  }
}
