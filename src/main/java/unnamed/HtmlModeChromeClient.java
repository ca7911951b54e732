/*
 * Extends the wrapping chrome client so pages can pick files and show JavaScript alerts as native
 * dialogs. Each file chooser stores the page's callback on the activity and starts a system
 * chooser with request code 1, leaving the result to the activity. Alerts appear in a
 * non-cancelable dialog, and the page is released immediately.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3088934.HtmlModeActivity;
import cn.ralrotra.client3088934.MyWebChromeClient;
import cn.ralrotra.client3088934.R;

final class HtmlModeChromeClient extends MyWebChromeClient {
	private HtmlModeInitializer initializer;

	HtmlModeChromeClient(HtmlModeInitializer initializer,
			WebChromeClient client) {
		super(client);
		this.initializer = initializer;
	}

	/**
	 * The two- and three-argument versions restrict the picker to images and always replace any
	 * stored callback.
	 */
	public final void openFileChooser(ValueCallback callback,
			String acceptType, String capture) {
		HtmlModeActivity.setFileChooserCallback(
				this.initializer.owner.activity, callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.initializer.owner.activity.startActivityForResult(Intent
				.createChooser(intent,
						this.initializer.owner.activity.getString(R.string.image_chooser_title)),
				1);
	}

	public final void openFileChooser(ValueCallback callback,
			String acceptType) {
		HtmlModeActivity.setFileChooserCallback(
				this.initializer.owner.activity, callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.initializer.owner.activity.startActivityForResult(Intent
				.createChooser(intent,
						this.initializer.owner.activity.getString(R.string.image_chooser_title)),
				1);
	}

	/**
	 * The one-argument version accepts any file type, and it opens the picker only when no
	 * callback is stored, so a second request while one is pending does nothing.
	 */
	public final void openFileChooser(ValueCallback callback) {
		if (HtmlModeActivity
				.getFileChooserCallback(this.initializer.owner.activity) == null) {
			HtmlModeActivity.setFileChooserCallback(
					this.initializer.owner.activity, callback);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			this.initializer.owner.activity.startActivityForResult(Intent
					.createChooser(
							intent,
							this.initializer.owner.activity
									.getString(R.string.file_chooser_title)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url,
			String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.initializer.owner.activity)
				.setTitle(R.string.dialog_title_notice)
				.setMessage(message)
				.setNegativeButton(R.string.dialog_close, new JsAlertDismissListener(this));
		// Not cancelable, so only the close button dismisses it.
		builder
				.setCancelable(false);
		builder.create();
		builder.show();
		// The JS result is cancelled right away, so the page does not wait for the dialog;
		// returning true stops the web view from showing its own alert.
		result.cancel();
		return true;
	}
}
