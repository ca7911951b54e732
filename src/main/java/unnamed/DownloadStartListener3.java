package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.view.InnerWebView;

/**
 * Download listener that asks for confirmation before acting on a download URL; only the URL is
 * passed to the confirm handler.
 */
public final class DownloadStartListener3
  implements DownloadListener
{
  public DownloadStartListener3(InnerWebView paramInnerWebView) {}
  
  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // The confirm listener receives only the URL; user agent, content disposition, MIME type and
    // length are dropped.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, paramString1)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
