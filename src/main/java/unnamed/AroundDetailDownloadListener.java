/*
 * When the detail page's WebView starts a download, this asks for confirmation in an alert dialog
 * on the application's current activity. OK hands the URL to DownloadConfirmListener and Cancel
 * goes to DownloadCancelListener. The other download details and the constructor argument are not
 * used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

/**
 * 下载监听器
 */
public final class AroundDetailDownloadListener implements DownloadListener {
	public AroundDetailDownloadListener(WeShopAroundDetailView weShopAroundDetailView) {}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
			.setIcon(R.drawable.dialog_alert_icon)
			.setTitle(R.string.dialog_title_notice)
			.setMessage(R.string.download_confirm_message)
			.setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url))
			.setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
	}
}
