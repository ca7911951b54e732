/*
 * Opens AlbumActivity directly with an intent carrying isExtends and a piclist of three
 * server-relative paths, against a StandInServer that each test starts and stopServer stops. The
 * tests read two things: the title counter, and the tag of the Gallery's selected cell, which
 * holds the server url joined with the picture path. The first test checks that the counter
 * follows the selection, that the album view fills the content layout, and that a tap hides the
 * counter without closing the screen. The second checks that the position extra chooses the
 * picture shown first.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import java.io.File;

/**
 * The album, opened the way the detail pages open it: with their picture list.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsThePicturesOneByOneWithTheirCounter() throws Exception {
        // The app's server setting is pointed at this server before the activity is built, so the
        // album's picture loads go to it.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", new String[] {"/images/gallery1.png", "/images/gallery2.png", "/images/gallery3.png"});
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        Gallery gallery = AlbumActivity.getGallery(album);
        // The counter is 1-based: selection index 0 of 3 pictures shows 1/3.
        AppRunner.waitFor(() -> "1/3".equals(AlbumActivity.getTitleView(album).getText().toString()));
        // The picture loads asynchronously, so the wait ends only once the selected ImageView's
        // drawable is a BitmapDrawable.
        AppRunner.waitFor(() -> ((ImageView) gallery.getSelectedView()).getDrawable() instanceof BitmapDrawable);
        // The tag is the server url with the path appended, for example url followed by
        // /images/gallery1.png.
        assertEquals(server.url() + "/images/gallery1.png", gallery.getSelectedView().getTag());
        // the album fills the content layout
        View albumView = album.contentLayout.getChildAt(0);
        assertEquals(album.contentLayout.getWidth(), albumView.getWidth());
        assertEquals(album.contentLayout.getHeight(), albumView.getHeight());

        // the gallery moves on to the next picture, and back
        gallery.setSelection(1);
        AppRunner.waitFor(() -> "2/3".equals(AlbumActivity.getTitleView(album).getText().toString()));
        assertEquals(server.url() + "/images/gallery2.png", gallery.getSelectedView().getTag());
        gallery.setSelection(0);
        AppRunner.waitFor(() -> "1/3".equals(AlbumActivity.getTitleView(album).getText().toString()));

        // a tap hides the counter
        long now = SystemClock.uptimeMillis();
        album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 101, 200, 0));
        assertEquals(View.GONE, AlbumActivity.getTitleView(album).getVisibility());
        assertTrue(!album.isFinishing());
    }

    @Test
    public void opensAtThePictureChosen() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", new String[] {"/images/gallery1.png", "/images/gallery2.png", "/images/gallery3.png"});
        // position is a 0-based index: 2 selects the third picture, which shows as 3/3.
        intent.putExtra("position", 2);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        AppRunner.waitFor(() -> "3/3".equals(AlbumActivity.getTitleView(album).getText().toString()));
        assertEquals(server.url() + "/images/gallery3.png", AlbumActivity.getGallery(album).getSelectedView().getTag());
    }
}
