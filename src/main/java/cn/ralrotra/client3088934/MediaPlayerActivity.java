/*
 * Plays the media named by an ActionItem extra through one MediaPlayer, which is prepared
 * asynchronously from the address ApiClient.resolveImageUrl builds from the item's actionParam.
 * onCreate registers the screen with the application's session manager, finds the views and
 * attaches the play/pause, seek and close listeners before it starts preparing. The player, a
 * single-thread scheduler and a main-thread handler are handed to those listeners through static
 * getters. onDestroy stops the scheduler, clears the handler and releases the player, in that
 * order.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FinishActivityClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Plays the media file the action names (its ActionParam, an address or a path on the server):
 * it starts once prepared; play and pause, a seek bar to move in it, and the time played.
 */
public class MediaPlayerActivity extends Activity {

    private MediaPlayer mediaPlayer;
    /**
     * One scheduler per screen; after shutdownNow in onDestroy it cannot be used again.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private Handler handler = new Handler();
    private View loadingView;
    private TextView titleText;
    private TextView timeText;
    private SeekBar seekBar;
    private ImageView playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with MyApplication.sessionManager, whose exit() is what MyApplication.exit
        // calls.
        MyApplication.sessionManager.register(this);
        setContentView(R.layout.media_player);
        titleText = (TextView) findViewById(R.id.media_title);
        loadingView = findViewById(R.id.media_loading);
        timeText = (TextView) findViewById(R.id.media_time);
        seekBar = (SeekBar) findViewById(R.id.media_seek);
        playButton = (ImageView) findViewById(R.id.media_play);
        // If the extra is missing, action is null and the next line throws.
        ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        titleText.setText(action.name);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new FinishActivityClickListener(this));
        mediaPlayer = new MediaPlayer();
        // The listener is set before prepareAsync, so the prepared callback has somewhere to go.
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        try {
            mediaPlayer.setDataSource(ApiClient.resolveImageUrl(this, action.actionParam, 0, 0));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued tasks and interrupts a running one before the player is released below.
        scheduler.shutdownNow();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }

    /** A time in milliseconds as minutes and seconds: 75000 gives "1:15". */
    public static String formatTime(int millis) {
        // Truncates to whole seconds: 65999 gives 65 seconds, shown as "1:05". Minutes are not
        // capped, so 3725000 gives "62:05".
        int seconds = millis / 1000;
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }

    public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
        return activity.mediaPlayer;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    /**
     * Returned as ProgressBar, the superclass of SeekBar.
     */
    public static ProgressBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }
}
