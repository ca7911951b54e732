/*
 * Opens the full image viewer from the dialog, passing the dialog's source id as the SourceID
 * extra. It then finishes the dialog, so going back skips it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.ImageViewDialogActivity;
import cn.ralrotra.client3088934.ImageViewerActivity;

public final class ImageViewerOpenListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public ImageViewerOpenListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
