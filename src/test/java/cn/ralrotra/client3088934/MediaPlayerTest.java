/*
 * Checks the media screen opened from the "Sound" home cell. The intent that cell starts is built
 * into a MediaPlayerActivity. ShadowMediaPlayer needs to know the sound's URL and length before
 * the player is prepared, so that is registered first. The test waits for playback and then
 * advances the main looper clock to watch the seek bar and time text move. Two clicks on the play
 * button then pause and resume the player.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

import java.io.File;
import java.time.Duration;

/**
 * The media player, opened from the "Sound" home cell: the stand-in ships a one-second sound.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void playsTheSoundWithItsProgressAndPauses() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "Sound");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // the shadow player plays what it is told of the file: its length (as the WAV's)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/sound.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        MediaPlayer media = MediaPlayerActivity.getMediaPlayer(player);
        // The player starts asynchronously, so this waits for it to play. The loading view must
        // then be hidden.
        AppRunner.waitFor(() -> media.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
        // Advancing the looper clock by 400 of the sound's 1000 ms drives the progress updates,
        // and the seek bar must reach at least 40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        SeekBar seek = (SeekBar) player.findViewById(R.id.media_seek);
        AppRunner.waitFor(() -> seek.getProgress() >= 40);
        // About 400 ms into a 1000 ms sound shows as 0:00 elapsed out of 0:01 total.
        assertEquals("0:00 / 0:01", ((TextView) player.findViewById(R.id.media_time)).getText().toString());

        // The play button toggles: the first click pauses and the second resumes.
        player.findViewById(R.id.media_play).performClick();
        assertFalse(media.isPlaying());
        player.findViewById(R.id.media_play).performClick();
        assertTrue(media.isPlaying());
    }
}
