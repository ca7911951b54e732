/*
 * Hides the image viewer's overlay whenever the view is touched, and returns false so the view
 * still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		this.activity.overlay.hide();
		return false;
	}
}
