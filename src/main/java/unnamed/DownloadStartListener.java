/*
 * Handles a WebView download request by asking the user first. Only the URL is kept, handed to the
 * confirm button's listener; the user agent, content disposition, MIME type and length are
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.main;

public final class DownloadStartListener implements DownloadListener {

    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
                .setTitle(R.string.error)
                .setMessage(R.string.downapk)
                .setPositiveButton(R.string.open, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this))
                .show();
    }
}
