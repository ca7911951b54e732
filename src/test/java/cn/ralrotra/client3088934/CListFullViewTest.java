/*
 * Tests CListFullView inside BaseActivity. open() taps a named home cell, and show() builds the
 * intent that tap started. Each test starts a StandInServer either on stubs/standin or on a copy
 * from data() whose fulllist.json is replaced, which lets a list be empty or absent. The cases
 * cover paging by scrolling to the last row, refreshing from the first page, an empty list, a
 * failure the server answers, and a network failure followed by a retry. The home screen may
 * already have shown a dialog, so show records it in homeDialog and the dialog checks compare
 * against it.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3088934.view.CListFullView;

import standin.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.ContentItem;
import unnamed.ContentListAdapter;
import unnamed.ImageItemListAdapter;

/**
 * The full list (action type 2), opened from its cell on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CListFullViewTest {

    /**
     * Holds the altered data folders that data() makes; JUnit removes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    /** The last dialog before the list opened (the home screen may show one). */
    private AlertDialog homeDialog;

    @After
    public void stopServer() {
        // The network test stops its server and replaces it with a new one, so this stops
        // whichever server is current.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void articlesOpenWithTheServersItemsAndLoadMoreUntilTheLastPage() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        // The Articles list uses ContentListAdapter, and its first page brings 8 rows.
        CListFullView view = show(open("Articles"));
        AdapterView list = CListFullView.getListView(view);
        AppRunner.waitFor(() -> count(list) == 8);
        assertTrue(list.getAdapter() instanceof ContentListAdapter);
        assertEquals("Spring opening hours", ((ContentItem) list.getAdapter().getItem(0)).title);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("New branch in the city centre", text(row, R.id.clist_full_item_title));
        // tapOpens returns the ActionItem that the tapped row starts; for the first article its
        // actionId is 301.
        assertEquals(301, AppRunner.tapOpens(list.getAdapter().getView(0, null, list)).actionId);

        // Selecting the last row loads the next page: the count grows from 8 to 16, and then to
        // 20, so the third page holds only 4 items.
        scrollToEnd(list);
        AppRunner.waitFor(() -> count(list) == 16);
        assertEquals("Holiday delivery times", ((ContentItem) list.getAdapter().getItem(4)).title);
        scrollToEnd(list);
        AppRunner.waitFor(() -> count(list) == 20);
        assertEquals("Plans for next year", ((ContentItem) list.getAdapter().getItem(19)).title);
        // the third page is the last: scrolling to the end loads nothing more
        scrollToEnd(list);
        // A fourth scroll must start no load: loading stays off, the page index stays 3, the count
        // stays 20 and the footer is hidden.
        assertFalse(CListFullView.isLoading(view));
        assertEquals(3, CListFullView.getPageIndex(view));
        assertEquals(20, count(list));
        assertEquals(View.GONE, CListFullView.getLoadingFooter(view).getVisibility());
    }

    @Test
    public void refreshLoadsThePhotosAnewFromTheFirstPage() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        // The Photos list uses ImageItemListAdapter with 6 items a page, so two pages give 12.
        CListFullView view = show(open("Photos"));
        AdapterView list = CListFullView.getListView(view);
        AppRunner.waitFor(() -> count(list) == 6);
        assertTrue(list.getAdapter() instanceof ImageItemListAdapter);
        scrollToEnd(list);
        AppRunner.waitFor(() -> count(list) == 12);
        ListAdapter before = (ListAdapter) list.getAdapter();

        // The view's first child acts as the refresh control. The wait ends once a new adapter
        // replaces the old one and loading has stopped, leaving only page 1's 6 rows.
        view.getChildAt(0).performClick();
        AppRunner.waitFor(() -> list.getAdapter() != before && !CListFullView.isLoading(view));
        assertEquals(6, count(list));
        assertEquals(1, CListFullView.getPageIndex(view));
    }

    @Test
    public void anEmptyListShowsNoRowsAndNoMessage() throws Exception {
        // The only list the server knows is action 201 with no items, so the first answer is an
        // empty page.
        server = new StandInServer(0, data("{\"Lists\": {\"201\": {\"Kind\": \"Content\", \"PageSize\": 8, \"Items\": []}}}")).start();
        CListFullView view = show(open("Articles"));
        AppRunner.waitFor(() -> CListFullView.getPageData(view) != null && !CListFullView.isLoading(view));
        // An empty page leaves the list with no adapter, and the latest dialog is still the one
        // from before the list opened, so no message was shown.
        assertNull(CListFullView.getListView(view).getAdapter());
        assertSame(homeDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFailureTheServerAnswersShowsItsMessage() throws Exception {
        // With no lists at all, the answer for action 201 is a failure. Its message must appear in
        // a dialog and also as the list's single empty_text row.
        server = new StandInServer(0, data("{\"Lists\": {}}")).start();
        CListFullView view = show(open("Articles"));
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != homeDialog);
        String message = "There is no list for action 201";
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        AdapterView list = CListFullView.getListView(view);
        assertEquals(1, count(list));
        assertEquals(message, text(list.getAdapter().getView(0, null, list), R.id.empty_text));
    }

    @Test
    public void withTheServerDownTheNetworkFailureShowsAndRetryLoads() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        Intent intent = open("Articles");
        // The port is read from after the last colon of url(), so the restarted server listens
        // where the app's saved setting already points.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        // Stopping the server before the list screen is built makes the first load fail with the
        // FailNetWork string.
        server.stop();
        CListFullView view = show(intent);
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != homeDialog);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(view.getContext().getString(R.string.FailNetWork), shadowOf(dialog).getMessage().toString());

        server = new StandInServer(port, new File("stubs/standin")).start();
        // The dialog's positive button retries against the restarted server, and the first page of
        // 8 rows must then arrive.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AdapterView list = CListFullView.getListView(view);
        AppRunner.waitFor(() -> count(list) == 8);
    }

    /** Starts the app on the server and taps the home cell with the name: the intent it starts. */
    private Intent open(String name) throws Exception {
        // Each call launches a fresh home screen and clicks the cell whose mainitem_name matches.
        // The started intent is read from home's shadow, which is null if no cell matched.
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        GridView grid = (GridView) home.findViewById(R.id.mainui_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(text(cell, R.id.mainitem_name))) {
                cell.performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    private CListFullView show(Intent intent) {
        // Captured before the list activity is built, so a dialog the home screen left behind is
        // not taken for one the list showed.
        homeDialog = ShadowAlertDialog.getLatestAlertDialog();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return (CListFullView) activity.contentLayout.getChildAt(0);
    }

    /** The stand-in server's data with another fulllist.json. */
    private File data(String fullList) throws Exception {
        // Copies only the .json files of stubs/standin, so any other files there are left out of
        // the new folder; fulllist.json is then overwritten with the given text.
        File dir = folder.newFolder();
        for (File file : new File("stubs/standin").listFiles()) {
            if (file.getName().endsWith(".json")) {
                Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
            }
        }
        Files.write(new File(dir, "fulllist.json").toPath(), fullList.getBytes("UTF-8"));
        return dir;
    }

    private static void scrollToEnd(AdapterView list) {
        // Selects the last index and advances 100 ms of looper time, so the list lays out and runs
        // whatever the scroll posted.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int count(AdapterView list) {
        // A list with no adapter counts as empty, which the waits and the empty-list case rely on.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
