package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3088934.ImageViewerActivity;
import cn.ralrotra.client3088934.R;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ImageViewerWebClient(ImageViewerActivity paramImageViewerActivity) {
		this.activity = paramImageViewerActivity;
	}

	/**
	 * Shows a long toast with the error description; loading is not retried.
	 */
	public final void onReceivedError(WebView paramWebView, int paramInt,
			String paramString1, String paramString2) {
		Toast.makeText(
				this.activity,
				this.activity.getString(R.string.web_load_error) + ": " + paramString1, Toast.LENGTH_LONG)
				.show();
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		super.onPageFinished(paramWebView, paramString);
	}
}
