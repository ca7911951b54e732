/*
 * Click listener that closes the media player activity by calling finish whenever the bound view
 * is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MediaPlayerActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public FinishActivityClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
