/*
 * Once the player is prepared, swaps the loading view for the time text, sets the title and starts
 * playback. It then schedules a ProgressTicker every second after a one-second delay; the ticker
 * reaches the activity back through this listener's field.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3088934.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mediaPlayer.start();
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }

    final MediaPlayerActivity activity;
}
