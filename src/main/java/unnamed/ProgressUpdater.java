/*
 * Refreshes the time text and the seek bar while media plays; when playback is paused or stopped,
 * it leaves them as they were.
 */
package unnamed;

import cn.ralrotra.client3088934.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTicker ticker;

	ProgressUpdater(ProgressTicker ticker) {
		this.ticker = ticker;
	}

	public final void run() {
		if (MediaPlayerActivity.getMediaPlayer(this.ticker.listener.activity).isPlaying()) {
			// The position is held as a float so that position / duration is a fraction: 30000 of
			// 120000 ms with a max of 100 gives 25, where integer division would give 0.
			float position = MediaPlayerActivity.getMediaPlayer(this.ticker.listener.activity)
					.getCurrentPosition();
			int duration = MediaPlayerActivity.getMediaPlayer(this.ticker.listener.activity)
					.getDuration();
			MediaPlayerActivity.getTimeText(this.ticker.listener.activity).setText(
					MediaPlayerActivity.formatTime((int) position) + " / "
							+ MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getSeekBar(this.ticker.listener.activity).setProgress(
					(int) (position
							/ duration
							* MediaPlayerActivity.getSeekBar(this.ticker.listener.activity)
									.getMax()));
		}
	}
}
