/*
 * Asks for confirmation before a web content download starts. The listener never downloads
 * anything itself: the OK button's DownloadConfirmListener receives the URL, and the cancel button
 * gets DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ContentShowView;

public final class ContentDownloadStartListener implements DownloadListener {
    private ContentShowView view;

    public ContentDownloadStartListener(ContentShowView contentShowView) {
        this.view = contentShowView;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The dialog is attached to MyApplication.currentActivity, while its message text is read
        // through the content view's context.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon_about).setTitle(R.string.AlertText).setMessage(this.view.context.getString(R.string.downloadconfirm)).setPositiveButton(R.string.OKButtonText, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.CancelButtonText, new DownloadCancelListener(this)).show();
    }
}
