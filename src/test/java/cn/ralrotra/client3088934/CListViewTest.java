/*
 * Tests CListView inside BaseActivity. Each test goes through tap(), which starts a fresh
 * StandInServer, launches the app and taps a home cell or group. The cases cover the News list's
 * first page, titles and home button; paging from 10 to 20 to 25 rows by scrolling; refresh back
 * to page one; deleting a row by long press and confirmation; and the messages for a server
 * failure and a network failure. The helpers list, title and scrollToEnd all work on the ListView
 * that CListView.getContentList returns.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.CListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

import java.io.File;
import java.time.Duration;

import unnamed.ContentItem;

/**
 * The plain list (type 1), opened from its cell on the home screen: the stand-in's "News" list has
 * 25 items, 10 a page.
 */
@RunWith(RobolectricTestRunner.class)
public class CListViewTest {

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Launches the app and taps its home cell (or group) at the position: the intent it starts. */
    private Intent tap(int grid, int position) throws Exception {
        // The server is started here, so every test gets one through tap and stopServer has one to
        // stop unless a test has cleared it.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        GridView cells = (GridView) home.findViewById(grid);
        // A mainui_grid cell is clicked on a freshly built cell view. The groups grid goes through
        // performItemClick instead, with no view and the position used as both position and id.
        if (grid == R.id.mainui_grid) {
            cells.getAdapter().getView(position, null, cells).performClick();
        } else {
            cells.performItemClick(null, position, position);
        }
        // The intent is returned without being built, so a test can still stop the server before
        // open builds the screen.
        return shadowOf(home).getNextStartedActivity();
    }

    private static CListView open(Intent intent) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return (CListView) activity.contentLayout.getChildAt(0);
    }

    private CListView openNews() throws Exception {
        return open(tap(R.id.mainui_grid, 0));
    }

    private static ListView list(CListView view) {
        return (ListView) CListView.getContentList(view);
    }

    private static String title(CListView view, int position) {
        return ((ContentItem) list(view).getAdapter().getItem(position)).title;
    }

    /** Scrolls the list to its last row and lets it lay out. */
    private static void scrollToEnd(CListView view) {
        list(view).setSelection(list(view).getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void opensFromItsHomeCellWithTheServersFirstPageAndGoesBackHome() throws Exception {
        CListView view = openNews();
        AppRunner.waitFor(() -> list(view).getCount() > 0);
        // The first page holds 10 of the 25 News items, starting with News 1.
        assertEquals(10, list(view).getCount());
        assertEquals("News 1: Harbour", title(view, 0));
        View row = list(view).getAdapter().getView(9, null, list(view));
        assertEquals("News 10: River", ((TextView) row.findViewById(R.id.clist_item_text)).getText().toString());
        assertEquals("News", CListView.getActivity(view).titleText.getText().toString());
        // its home button goes back to the running home screen
        view.findViewById(R.id.clist_home).performClick();
        Intent back = shadowOf(CListView.getActivity(view)).getNextStartedActivity();
        assertEquals(main.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // a tap on a row opens its item's action: the first news opens a content detail
        assertEquals(301, AppRunner.tapOpens(list(view).getChildAt(0)).actionId);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheLast() throws Exception {
        CListView view = openNews();
        AppRunner.waitFor(() -> list(view).getCount() == 10);
        scrollToEnd(view);
        // Pages two and three add 10 rows and then 5, since 25 = 10 + 10 + 5. News 11 is the first
        // item of page two, at index 10.
        AppRunner.waitFor(() -> list(view).getCount() == 20 && !CListView.isLoading(view));
        assertEquals("News 11: Garden", title(view, 10));
        scrollToEnd(view);
        AppRunner.waitFor(() -> list(view).getCount() == 25 && !CListView.isLoading(view));
        assertEquals("News 25: Concert", title(view, 24));
        // the third page is the last: no more is asked for
        scrollToEnd(view);
        // One more scroll must leave the page at 3 and the footer hidden.
        assertEquals(3, CListView.getPage(view));
        assertEquals(View.GONE, CListView.getFooterView(view).getVisibility());
    }

    @Test
    public void refreshLoadsTheFirstPageAnew() throws Exception {
        CListView view = openNews();
        AppRunner.waitFor(() -> list(view).getCount() == 10);
        scrollToEnd(view);
        AppRunner.waitFor(() -> list(view).getCount() == 20 && !CListView.isLoading(view));
        // Refresh replaces the 20 rows with the first page's 10, which start again at News 1.
        view.findViewById(R.id.clist_refresh).performClick();
        AppRunner.waitFor(() -> list(view).getCount() == 10 && !CListView.isLoading(view));
        assertEquals("News 1: Harbour", title(view, 0));
    }

    @Test
    public void deletingAnItemTakesItOutOnTheServerAndInTheList() throws Exception {
        CListView view = openNews();
        AppRunner.waitFor(() -> list(view).getCount() == 10);
        // A long press on the first row opens a confirmation dialog, and its positive button
        // deletes that item both on the server and in the list.
        list(view).getChildAt(0).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> list(view).getCount() == 9);
        assertEquals("News 2: Library", title(view, 0));
        // the server has it no more: the first page now ends with the eleventh
        view.findViewById(R.id.clist_refresh).performClick();
        AppRunner.waitFor(() -> list(view).getCount() == 10 && !CListView.isLoading(view));
        assertEquals("News 11: Garden", title(view, 9));
    }

    @Test
    public void aServerFailureShowsTheServersMessage() throws Exception {
        // "About us" (a group of one action of type 1) has no list on the stand-in
        Intent intent = tap(R.id.mainui_groups, 1);
        // The latest dialog is captured first, so the wait ends only on a new one, and the list
        // must stay empty.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        CListView view = open(intent);
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("Nothing has been published here yet",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, list(view).getCount());
    }

    @Test
    public void withTheServerDownTheNetworkFailureShows() throws Exception {
        // The server is stopped after the tap but before the screen is built, and set to null so
        // stopServer skips it. The load then fails with FailNetWork, and loading must have ended.
        Intent intent = tap(R.id.mainui_grid, 0);
        server.stop();
        server = null;
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        CListView view = open(intent);
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(view.getContext().getString(R.string.FailNetWork),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!CListView.isLoading(view));
    }
}
