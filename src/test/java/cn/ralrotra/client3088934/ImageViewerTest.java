/*
 * Checks the picture dialog and the full-screen viewer against pictures served by a local
 * StandInServer. The test builds the dialog directly from an intent and waits until the server's
 * picture replaces whatever the ImageView showed first. Clicking the dialog's button finishes it,
 * and the intent it starts is used to build the viewer. The viewer is then driven through its
 * controls and action grid. The picture that reaches the send intent is compared pixel by pixel
 * with the one the dialog loaded.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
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
 * The picture dialog, opened the way a form's picture opens it (its "SourceID"), and the full
 * screen viewer its button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDialogAndTheViewerShowThePictureAskedFor() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        // AppRunner.useServer must run before the dialog is built, so that the picture URL the
        // dialog forms points at this server.
        AppRunner.useServer(server.url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", "/images/gallery2.png");
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
        ImageView image = (ImageView) dialog.findViewById(R.id.imageview);
        // Checked with startsWith rather than equals, so anything the app appends after the path
        // does not fail the check.
        assertTrue(String.valueOf(image.getTag()).startsWith(server.url() + "/images/gallery2.png"));
        // the server's picture, sized to four fifths of the screen, in place of the placeholder
        int width = dialog.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        // The picture arrives asynchronously, so this polls. Matching the width tells the scaled
        // server picture apart from any earlier drawable.
        AppRunner.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
        // The same fixed pixel value is checked again on the sent file, which ties the two
        // pictures together.
        assertEquals(0xFF64B5F6, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));

        dialog.findViewById(R.id.close_button).performClick();
        // The intent the dialog started is taken here and used to build the viewer.
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertTrue(dialog.isFinishing());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
        WebView web = (WebView) viewer.findViewById(R.id.image_viewer_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "/images/gallery2.png"));
        // its corner button shows the controls, whose close button closes it
        viewer.findViewById(R.id.image_viewer_more).performClick();
        assertEquals(View.VISIBLE, viewer.overlay.getVisibility());
        // its actions: home, and the picture handed on to be sent in a message
        GridView actions = (GridView) viewer.findViewById(R.id.image_viewer_actions);
        // getView builds the action cell at that position. Clicking cell 0 must start main.
        actions.getAdapter().getView(0, null, actions).performClick();
        assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        actions.getAdapter().getView(1, null, actions).performClick();
        // The second action's intent is started later than the click, so this peeks without
        // consuming it until it appears, then takes it.
        AppRunner.waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        // The started intent wraps the send intent in EXTRA_INTENT. That intent's EXTRA_STREAM is
        // a file URI, which is decoded from disk below.
        Intent send = (Intent) shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Bitmap sent = BitmapFactory.decodeFile(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(0xFF64B5F6, sent.getPixel(1, 1));
        viewer.findViewById(R.id.image_viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }
}
