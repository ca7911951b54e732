package unnamed;

import cn.ralrotra.client3088934.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTicker ticker;

	ProgressUpdater(ProgressTicker paramProgressTicker) {
		this.ticker = paramProgressTicker;
	}

	/**
	 * Refreshes time text and seek bar only while playing; a paused player leaves the last values
	 * shown.
	 */
	public final void run() {
		if (MediaPlayerActivity.getMediaPlayer(this.ticker.listener.activity).isPlaying()) {
			float f = MediaPlayerActivity.getMediaPlayer(this.ticker.listener.activity)
					.getCurrentPosition();
			int i = MediaPlayerActivity.getMediaPlayer(this.ticker.listener.activity)
					.getDuration();
			MediaPlayerActivity.getTimeText(this.ticker.listener.activity).setText(
					MediaPlayerActivity.formatTime((int) f) + " / "
							+ MediaPlayerActivity.formatTime(i));
			// Float division keeps the fraction, e.g. 30000 ms of 120000 ms with max 100 gives
			// progress 25.
			MediaPlayerActivity.getSeekBar(this.ticker.listener.activity).setProgress(
					(int) (f
							/ i
							* MediaPlayerActivity.getSeekBar(this.ticker.listener.activity)
									.getMax()));
		}
	}
}
