/*
 * Exercises the paged list opened from the "Goods" home cell against pages served by a local
 * StandInServer. Each test builds a BaseActivity from the intent the cell starts and reaches the
 * MListView through the activity's content layout. The tests cover the first page and its rows,
 * scrolling on to the last page and a pull-down reload. They also cover a list id the server
 * rejects and a server that is no longer running. Both failures must show up in a toast.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3088934.component.XListView;
import cn.ralrotra.client3088934.view.MListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.PersonalCenterItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MListTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        // withTheServerDownTheNetworkFailureShows stops the server itself and clears this field,
        // so the null check keeps @After from stopping it twice.
        if (server != null) {
            server.stop();
        }
    }

    /** The intent the home screen's "Goods" cell opens. */
    private Intent tapGoods() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "Goods");
        return shadowOf(home).getNextStartedActivity();
    }

    private static MListView open(Intent intent) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return (MListView) activity.contentLayout.getChildAt(0);
    }

    @Test
    public void opensFromItsHomeCellWithTheServersItems() throws Exception {
        MListView view = open(tapGoods());
        // The adapter is set only once the first page has arrived.
        AppRunner.waitFor(() -> MListView.getAdapter(view) != null);
        XListView list = MListView.getListView(view);
        // the first page of 20 and the footer
        assertEquals(21, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Oolong tea", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("¥11.50", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.mlist_icon).getVisibility());
        // the first item has no picture, the seventh no price
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.mlist_icon).getVisibility());
        // Row 6 is the seventh item. Its price view is gone, while row 1 shows a price.
        assertEquals(View.GONE, list.getAdapter().getView(6, null, list).findViewById(R.id.item_price).getVisibility());
    }

    @Test
    public void endOfListLoadsTheNextPageUntilTheLastAndAPullReloads() throws Exception {
        MListView view = open(tapGoods());
        AppRunner.waitFor(() -> MListView.getAdapter(view) != null);
        XListView list = MListView.getListView(view);
        // Selecting row 20, the footer, reaches the end of the list and starts loading page 2.
        list.setSelection(20);
        AppRunner.waitFor(() -> MListView.getItems(view).size() == 25);
        // 25 items after two pages means page 2 added 5. Index 24 is the last of them.
        assertEquals("Tea tray", ((PersonalCenterItem) MListView.getItems(view).get(24)).title);
        // page 2 of 2 is the last: the end asks for no more
        assertTrue(list.allLoaded);
        // With 25 items the footer is now row 25. Clicking it when allLoaded is set must not raise
        // the page number past 2.
        list.getAdapter().getView(25, null, list).performClick();
        AppRunner.waitFor(() -> true);
        assertEquals(2, MListView.getPage(view));

        list.setSelection(0);
        AppRunner.waitFor(() -> true);
        long now = SystemClock.uptimeMillis();
        // A drag from y=10 down to y=400 at the top of the list is the pull that triggers a
        // reload.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // The reload replaces the 25 items with page 1's 20 and clears allLoaded, so scrolling can
        // load again.
        AppRunner.waitFor(() -> MListView.getItems(view).size() == 20);
        assertEquals(1, MListView.getPage(view));
        assertTrue(!list.allLoaded);
    }

    @Test
    public void aFailureTheServerAnswersShowsItsMessage() throws Exception {
        ActionItem item = (ActionItem) tapGoods().getSerializableExtra("ActionItem");
        // Reuses the Goods cell's ActionItem with only its list id changed, so the server answers
        // with a failure message instead of items.
        item.actionParam = "ListID=none";
        open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
        AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No such list: none", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerDownTheNetworkFailureShows() throws Exception {
        Intent intent = tapGoods();
        // The server is stopped before the list opens, so its first request meets no listener. The
        // field is nulled so @After skips the stop.
        server.stop();
        server = null;
        open(intent);
        AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is passed as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("refused"));
    }
}
