/*
 * Wires a click on the attached view to the viewer overlay's toggle; the touch listeners only ever
 * hide the overlay.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerActionListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerActionListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.overlay.toggle();
	}
}
