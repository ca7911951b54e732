package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerActionListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerActionListener(ImageViewerActivity paramImageViewerActivity) {
		this.activity = paramImageViewerActivity;
	}

	/**
	 * Each click switches the overlay between shown and hidden.
	 */
	public final void onClick(View paramView) {
		this.activity.overlay.toggle();
	}
}
