package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.view.ModulePageView;

/**
 * Asks before a WebView download. Only the url goes on to the confirm handler, the other download
 * details are dropped, and the module page is not kept.
 */
public final class ModulePageDownloadListener
  implements DownloadListener
{
  public ModulePageDownloadListener(ModulePageView localModulePageView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373)
    .setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
    .setNegativeButton(2131165222, new DownloadCancelListener(this))
    .show();
  }
}
