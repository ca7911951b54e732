/*
 * Seeks the activity's media player when the user drags the seek bar, and ignores progress changes
 * not made by the user.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3088934.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar bar) {}

	@Override
	public final void onStartTrackingTouch(SeekBar bar) {}

	@Override
	public final void onProgressChanged(SeekBar bar, int progress,
				boolean fromUser) {
		if (fromUser) {
			int max = bar.getMax();
			// Multiplying by 1.0 forces floating-point division. For example, progress 30 of max
			// 100 on a 200000 ms track seeks to 60000 ms.
			double percent = progress * 1.0/max;

			MediaPlayerActivity.getMediaPlayer(activity).seekTo((int) (percent * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
			bar.setProgress(progress);
		}
	}
}
