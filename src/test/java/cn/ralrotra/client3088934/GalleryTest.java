/*
 * Runs the gallery against a StandInServer whose gallery has 13 pictures, 10 a page. The first
 * test opens the gallery from its home cell and checks the first page, a cell's title and image,
 * and that selecting the last loaded picture fetches page 2. It then checks that selecting the end
 * of that short page asks for nothing more. The second test opens the gallery straight from an
 * ActionItem the server has no gallery for and expects the server's message as an alert title.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.CListGalleryView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;
import unnamed.ActionItem;

import java.io.File;

/**
 * The gallery (type 6), opened from its home cell: the stand-in's gallery has 13 pictures, 10 a
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the BaseActivity from the intent and takes its first content child as the gallery
     * view.
     */
    private static CListGalleryView open(Intent intent) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return (CListGalleryView) activity.contentLayout.getChildAt(0);
    }

    @Test
    public void showsTheServersPicturesAndLoadsTheNextPageAtTheLast() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "Gallery");
        CListGalleryView view = open(shadowOf(home).getNextStartedActivity());
        AdapterView gallery = CListGalleryView.getGallery(view);
        // The adapter stays null until the first page arrives, so both conditions are polled.
        AppRunner.waitFor(() -> gallery.getAdapter() != null && gallery.getCount() == 10);
        assertEquals("Gallery", CListGalleryView.getActivity(view).titleText.getText().toString());

        View cell = gallery.getAdapter().getView(1, null, gallery);
        assertEquals("Picture 2: Old town", ((TextView) cell.findViewById(R.id.article_title)).getText().toString());
        ImageView image = (ImageView) cell.findViewById(R.id.item_image);
        // The image tag holds the full image URL: the server's base URL followed by the picture's
        // path.
        assertEquals(server.url() + "/images/gallery2.png", image.getTag());
        AppRunner.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // The loaded bitmap is as wide as the view's item width, so pictures are scaled to the
        // cell.
        assertEquals(CListGalleryView.getItemWidth(view), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // the last picture loaded asks for the next page, which is the last
        gallery.setSelection(9);
        // Page 2 brings the count from 10 to 13; loading must have stopped before the page number
        // is read.
        AppRunner.waitFor(() -> gallery.getCount() == 13 && !CListGalleryView.isLoading(view));
        assertEquals(2, CListGalleryView.getPage(view));
        View last = gallery.getAdapter().getView(12, null, gallery);
        assertEquals("Picture 13: Station", ((TextView) last.findViewById(R.id.article_title)).getText().toString());
        gallery.setSelection(12);
        AppRunner.waitFor(() -> gallery.getSelectedItemPosition() == 12);
        // Selecting the end of the short last page leaves the page at 2, so no further page was
        // requested.
        assertEquals(2, CListGalleryView.getPage(view));
    }

    @Test
    public void aFailureShowsTheServersMessage() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        ActionItem item = new ActionItem();
        item.type = 6;
        item.actionId = 999;
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("ActionItem", item);
        // The class name with the app's package lets Robolectric resolve the activity from this
        // hand-built intent.
        intent.setClassName("cn.ralrotra.client3088934", BaseActivity.class.getName());
        open(intent);
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No gallery for action 999", shadowOf(dialog).getTitle().toString());
        // The failure dialog carries a list view as well as the title.
        assertNotNull(dialog.getListView());
    }
}
