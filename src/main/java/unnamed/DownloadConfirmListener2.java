package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;

/**
 * 下载监听器
 */
public final class DownloadConfirmListener2 implements DownloadListener {
	/**
	 * The detail view argument is not stored.
	 */
	public DownloadConfirmListener2(WeShopAroundDetailView weShopAroundDetailView) {}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Downloads are never started directly; the user confirms in a dialog shown on the current
		// activity, and the URL is passed to the confirm button's listener.
		new AlertDialog.Builder(MyApplication.currentActivity)
			.setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(2131165373)
			.setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
			.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
