/*
 * Reports page load failures in the image viewer as a long toast made of the localized error text
 * and the web view's description. Finishing a page keeps the default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3088934.ImageViewerActivity;
import cn.ralrotra.client3088934.R;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ImageViewerWebClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(
				this.activity,
				this.activity.getString(R.string.web_load_error) + ": " + description, Toast.LENGTH_LONG)
				.show();
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
