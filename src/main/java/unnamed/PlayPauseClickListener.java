/*
 * Toggles playback on each click, based on whether the player is playing at that moment. The
 * button image shows the action the next click will take: pausing switches it to the play image,
 * and resuming switches it to the pause image.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MediaPlayerActivity;
import cn.ralrotra.client3088934.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getMediaPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getMediaPlayer(activity).start();
        }
    }
}
