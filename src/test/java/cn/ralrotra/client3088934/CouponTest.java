/*
 * Drives the "My coupons" screen against a local server started from the stubs directory. It
 * covers accepting, rejecting and drawing offered coupons, drawing by code, paging, and a code
 * sent with the server stopped. Each test opens the screen from the home cell and waits for the
 * first page of 4 coupons. Rows are then found by part of the coupon's name, and their buttons are
 * clicked on freshly built row views. The results are read back from the activity's coupon items,
 * whose status and presence change as the server answers.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.CouponItem;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static List<CouponItem> coupons(MyCouponActivity screen) {
        return MyCouponActivity.getCouponItems(screen);
    }

    /** Waits for the first page's four coupons to be in and shown in the list. */
    private static void waitForFirstPage(MyCouponActivity screen) throws InterruptedException {
        // The adapter is checked as well as the count, because tap reads it and it may not be set
        // when the items arrive.
        AppRunner.waitFor(() -> coupons(screen).size() == 4 && MyCouponActivity.getPullListView(screen).getAdapter() != null);
    }

    /** Taps a button of the coupon's row and waits for the list to show the change. */
    private static void tap(MyCouponActivity screen, String name, int button) throws Exception {
        // The list wraps its adapter with a header, so the inner adapter's positions are used and
        // match the coupon items.
        ListAdapter rows = ((HeaderViewListAdapter) MyCouponActivity.getPullListView(screen).getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Names are matched by contains, and the first matching row wins, so a short name must
            // not also match another coupon.
            if (((CouponItem) rows.getItem(i)).name.contains(name)) {
                rows.getView(i, null, null).findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no coupon " + name);
    }

    private static CouponItem coupon(MyCouponActivity screen, String name) {
        for (CouponItem coupon : coupons(screen)) {
            if (coupon.name.contains(name)) {
                return coupon;
            }
        }
        // Returns null when no coupon matches, which is what the wait for a rejected coupon checks
        // for.
        return null;
    }

    @Test
    public void couponsAreAcceptedRejectedDrawnByCodeAndPaged() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "My coupons");
        MyCouponActivity screen = (MyCouponActivity) BuyScreens.next(home);
        // the two welcome coupons offered, the two on offer to draw
        waitForFirstPage(screen);

        tap(screen, "welcome, save 5", R.id.coupon_accept);
        // An accepted coupon stays in the list with status 1.
        AppRunner.waitFor(() -> coupon(screen, "welcome, save 5").status == 1);
        tap(screen, "welcome, spend 50", R.id.coupon_reject);
        // A rejected coupon leaves the list.
        AppRunner.waitFor(() -> coupon(screen, "welcome, spend 50") == null);

        tap(screen, "spend 100, save 10", R.id.coupon_draw);
        // Drawing shows a dialog naming the drawn coupon; closing it then brings the coupon to
        // status 1.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_name) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_close).performClick();
        AppRunner.waitFor(() -> coupon(screen, "spend 100, save 10").status == 1);

        // a code: a wrong one is refused with the server's message, a right one drawn
        for (String code : new String[] {"NOSUCH", "stamp"}) {
            // Position 0 of the outer adapter is the header row, and it opens the code dialog.
            MyCouponActivity.getPullListView(screen).getAdapter().getView(0, null, null).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.coupon_code)).setText(code);
            // Both codes are submitted one after the other before any wait, so the refusal toast
            // and the drawn dialog are checked afterwards.
            dialog.findViewById(R.id.coupon_code_submit).performClick();
        }
        AppRunner.waitFor(() -> "No coupon has this code".equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_name) != null);
        assertEquals("Green Tea House: stamp, save 1",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_name)).getText().toString());

        // 22 coupons of the user's own: pages of 20
        for (int i = 0; i < 19; i++) {
            // Nineteen more draws of the same key add that many coupons of the user's own.
            BuyScreens.call("/weshop/coupon/WsDrawCoupon", "key=STAMP");
        }
        MyCouponActivity.getPullListView(screen).refresh();
        // The refresh reloads from the first page, and the test expects 21 items after it.
        AppRunner.waitFor(() -> coupons(screen).size() == 21);
        MyCouponActivity.loadMore(screen);
        // One more page brings 23 items. The current page is then not below the total, so no
        // further page is left.
        AppRunner.waitFor(() -> coupons(screen).size() == 23);
        assertFalse(MyCouponActivity.getCurrentPage(screen) < MyCouponActivity.getTotalPages(screen));
    }

    @Test
    public void aCodeSentWithTheServerGoneEndsTheWaitAndSaysSo() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "My coupons");
        MyCouponActivity screen = (MyCouponActivity) BuyScreens.next(home);
        waitForFirstPage(screen);
        // The server stops after the first page is in, so only the code request fails.
        server.stop();
        MyCouponActivity.getPullListView(screen).getAdapter().getView(0, null, null).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.coupon_code)).setText("stamp");
        dialog.findViewById(R.id.coupon_code_submit).performClick();
        AppRunner.waitFor(() -> screen.getString(R.string.FailNetWork).equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed after the failure, not left waiting.
        assertFalse(MyCouponActivity.getLoadingDialog(screen).isShowing());
    }
}
