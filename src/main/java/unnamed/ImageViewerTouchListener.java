package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageViewerTouchListener(ImageViewerActivity paramImageViewerActivity) {
		this.activity = paramImageViewerActivity;
	}

	/**
	 * Any touch hides the overlay; returning false leaves the event to the view.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.activity.overlay.hide();
		return false;
	}
}
