/*
 * Runs the grid views against a StandInServer: type 3 gives a CListGridView with a tab row and a
 * grid, and type 4 gives a CListGridImgTxtView with one grid. Both grids load 12 items a page, and
 * each selection of the last loaded item asks for the next page: 12, then 24, then 27, where
 * paging stops at page 3. Tab tests switch content in place, sort by price and show a picture tab.
 * Failure tests use either an action the server refuses or a stopped server; the server is then
 * restarted on the same port, and the dialog's positive button reloads.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import cn.ralrotra.client3088934.view.CListGridImgTxtView;
import cn.ralrotra.client3088934.view.CListGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

import java.io.File;

import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.ImageGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

    private StandInServer server;

    @After
    public void stopServer() {
        // server is set only inside tapHomeCell, so it stays null if a test fails before that.
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app on the stand-in server and taps the home cell of the action of that type. */
    private Intent tapHomeCell(int type) throws Exception {
        // Each call starts its own server and points AppRunner at it before launching, so
        // tapHomeCell must run at most once per test.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        GridView cells = (GridView) home.findViewById(R.id.mainui_grid);
        // Clicks each scanned cell whose ActionItem has the type; the returned intent is null if
        // none started an activity.
        for (int i = 0; i < cells.getAdapter().getCount() - 1; i++) {
            if (((ActionItem) cells.getAdapter().getItem(i)).type == type) {
                cells.getAdapter().getView(i, null, cells).performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void gridShowsTheServersItemsAndLoadsMorePagesToTheLast() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, tapHomeCell(3)).setup().get();
        CListGridView view = (CListGridView) activity.contentLayout.getChildAt(0);
        // Child 0 of this view holds the tabs and child 1 the grid.
        GridView grid = (GridView) view.getChildAt(1);
        // The adapter is null until the first page arrives.
        AppRunner.waitFor(() -> grid.getAdapter() != null);
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("Products", activity.titleText.getText().toString());
        // tapOpens gives the ActionItem the tapped cell would open; 301 is the first product's
        // action.
        assertEquals(301, AppRunner.tapOpens(grid.getAdapter().getView(0, null, grid)).actionId);
        grid.setSelection(11);
        // Selecting the last of 12 loads page 2, making 24; the third page then adds only 3, for
        // 27.
        AppRunner.waitFor(() -> grid.getAdapter().getCount() == 24);
        grid.setSelection(23);
        AppRunner.waitFor(() -> grid.getAdapter().getCount() == 27);
        grid.setSelection(26);
        AppRunner.waitFor(() -> !CListGridView.isLoading(view));
        // Selecting item 26 starts no new load, so the page stays at 3.
        assertEquals(3, CListGridView.getPage(view));
    }

    @Test
    public void tabLoadsItsItemsInPlaceAndAPictureThePicturesWithinIt() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, tapHomeCell(3)).setup().get();
        CListGridView view = (CListGridView) activity.contentLayout.getChildAt(0);
        GridView tabs = (GridView) view.getChildAt(0);
        GridView grid = (GridView) view.getChildAt(1);
        AppRunner.waitFor(() -> grid.getAdapter() != null);
        assertEquals(4, tabs.getAdapter().getCount());
        assertEquals(0, CListGridView.getActiveTabIndex(view));

        // The click goes to the tab's title view, which carries the click handling, not to the
        // cell itself.
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.text_title).performClick();
        // The activity title switches to the tab's name once its items are in, so it marks that
        // the load is done.
        AppRunner.waitFor(() -> "Phones".equals(activity.titleText.getText().toString()));
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals(1, CListGridView.getActiveTabIndex(view));

        // the price tab sorts cheapest first
        tabs.getAdapter().getView(2, null, tabs).findViewById(R.id.text_title).performClick();
        AppRunner.waitFor(() -> "Price".equals(activity.titleText.getText().toString()));
        assertEquals("Headphones 10", ((ContentItem) grid.getAdapter().getItem(0)).title);

        tabs.getAdapter().getView(3, null, tabs).findViewById(R.id.text_title).performClick();
        // The fourth tab swaps the adapter for an ImageGridAdapter; tapping its first picture
        // makes the grid show 4 items.
        AppRunner.waitFor(() -> grid.getAdapter() instanceof ImageGridAdapter);
        assertEquals(3, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        AppRunner.waitFor(() -> grid.getAdapter().getCount() == 4);
    }

    @Test
    public void gridShowsTheFailureTheServerAnswers() throws Exception {
        Intent intent = tapHomeCell(3);
        ActionItem action = (ActionItem) intent.getSerializableExtra("ActionItem");
        // The action id is changed on the item taken from the tapped cell's intent and put back,
        // so the view asks the server for action 999.
        action.actionId = 999;
        intent.putExtra("ActionItem", action);
        Robolectric.buildActivity(BaseActivity.class, intent).setup();
        // the device's registration may show its own dialog first
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "No grid for action 999".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    @Test
    public void gridWithTheServerDownTellsTheErrorAndRetries() throws Exception {
        Intent intent = tapHomeCell(3);
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        // Stopping the server before the activity is built makes its first load fail.
        server.stop();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // Other dialogs may come first, so the test waits for the one titled with
        // error_alert_title.
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && activity.getString(R.string.error_alert_title)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        // The server is restarted on the same port because the app still holds the old address.
        server = new StandInServer(port, new File("stubs/standin")).start();
        // The positive button retries, and the grid then fills with the first 12 items.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridView grid = (GridView) ((CListGridView) activity.contentLayout.getChildAt(0)).getChildAt(1);
        AppRunner.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);
    }

    @Test
    public void imageTextGridShowsTheServersItemsAndLoadsMorePagesToTheLast() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, tapHomeCell(4)).setup().get();
        CListGridImgTxtView view = (CListGridImgTxtView) activity.contentLayout.getChildAt(0);
        // In this view the grid is child 0.
        GridView grid = (GridView) view.getChildAt(0);
        AppRunner.waitFor(() -> grid.getAdapter().getCount() == 12);
        assertEquals("Phone 1", ((ContentItem) grid.getAdapter().getItem(0)).title);
        assertEquals(301, AppRunner.tapOpens(grid.getAdapter().getView(0, null, grid)).actionId);
        grid.setSelection(11);
        AppRunner.waitFor(() -> grid.getAdapter().getCount() == 24);
        grid.setSelection(23);
        AppRunner.waitFor(() -> grid.getAdapter().getCount() == 27);
        grid.setSelection(26);
        AppRunner.waitFor(() -> !CListGridImgTxtView.isLoading(view));
        // This view counts pages with getPageIndex, and the count ends at 3 after 27 items.
        assertEquals(3, CListGridImgTxtView.getPageIndex(view));
    }

    @Test
    public void imageTextGridWithTheServerDownTellsTheFailureAndReloads() throws Exception {
        Intent intent = tapHomeCell(4);
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        server.stop();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // the failure's dialog (the home screen's own may come first)
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && activity.getString(R.string.load_data_failed)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        server = new StandInServer(port, new File("stubs/standin")).start();
        // With the server back, the positive button reloads the first page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridView grid = (GridView) ((CListGridImgTxtView) activity.contentLayout.getChildAt(0)).getChildAt(0);
        AppRunner.waitFor(() -> grid.getAdapter().getCount() == 12);
    }
}
