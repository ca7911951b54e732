/*
 * Reports page load progress to the image viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		// Scales the web view's 0 to 100 range to the activity's 0 to 10000, so 45 percent becomes
		// 4500.
		this.activity.setProgress(newProgress * 100);
	}
}
