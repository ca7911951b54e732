/*
 * Drives the shop's order, evaluation, personal-center and user-info screens end to end against a
 * StandInServer that serves the data in stubs/standin. Before each test, startLoggedIn logs in
 * over HTTP and stores the login before the app launches, so every screen opened afterwards calls
 * the server as that user. Screens are reached by tapping home cells or by launching ActionItems.
 * Each is then built from its started intent with next and read through content. OrderCalls.ORDERS
 * exposes the server's order records, so the tests can check what each action changed there.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3088934.view.WeShopEvaluationView;
import cn.ralrotra.client3088934.view.WeShopMyOrderView;
import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;
import cn.ralrotra.client3088934.view.WeShopUserInfoView;
import standin.OrderCalls;
import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** After buying: the test user "buyer" of orders.json is logged in when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private StandInServer server;
    /**
     * The launched home activity; the tests start the other screens from it and read the intents
     * it started.
     */
    private Activity home;

    @Before
    public void startLoggedIn() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        // Must come before AppRunner.launch so the app's requests go to this server.
        AppRunner.useServer(server.url());
        // what the login screen stores once the user has logged in
        Context app = RuntimeEnvironment.getApplication();
        // Logs in against the same server so the stored string is one it accepts;
        // aPersonalCenterLoadTheServerRefusesClosesItsProgress relies on a second login here
        // making it stale.
        JSONObject login = HttpClient.get(app, server.url() + "/passport/UserLogin.ashx?u=buyer&p=buyer123", 0, false, true);
        // commit writes synchronously, so the preferences hold the login before the launch below
        // reads them.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", login.getString("LoginString"))
                .putString("username", "buyer").commit();
        home = AppRunner.launch().get();
        // Waits until the home grid is visible, so start-up loading has ended before any test taps
        // a cell.
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen the activity started last. */
    private static BaseActivity next(Activity from) {
        // Builds a BaseActivity from the intent the given activity last started and runs it
        // through setup, since Robolectric does not start it by itself; getNextStartedActivity
        // also removes that intent, so each call uses up one started screen.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static View content(BaseActivity screen) {
        // Each screen puts its view as the first child of content_layout; callers cast it to the
        // view class they expect.
        return ((ViewGroup) screen.findViewById(R.id.content_layout)).getChildAt(0);
    }

    /** The list's rows once it shows the count of orders. */
    private static ListView orders(BaseActivity screen, int count) throws Exception {
        ListView list = (ListView) WeShopMyOrderView.getListView((WeShopMyOrderView) content(screen));
        // Loading is asynchronous, so the list is returned only once the adapter holds exactly
        // count rows, never a partly loaded list.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** An order submitted by the buying flow's calls (its screens are CartTest's): two green apples. */
    static long submitOrder() throws Exception {
        // The calls run in this order: the cart gets two of item 101 in SKU 1003, a receiver is
        // added, and the submit names that receiver's ID.
        BuyScreens.call("/weshop/order/WsShopCartAdd", "ItemID=101&SkuId=1003&Num=2");
        long receiver = BuyScreens.call("/weshop/user/WsReceiverAdd", "Province=11&City=1101&District=110101&postCode=310000"
                + "&address=1%20Lake%20Road&receiverName=Ann%20Lee&mobileNumber=13800000001").getLong("ID");
        BuyScreens.call("/weshop/order/WsOrderCartSubmit", "ReceiverId=" + receiver);
        // The last record in OrderCalls.ORDERS is the order just submitted; its OrderID is read
        // through Number so either boxed integer type is accepted.
        return ((Number) OrderCalls.ORDERS.get(OrderCalls.ORDERS.size() - 1).get("OrderID")).longValue();
    }

    @Test
    public void ordersListUnderTheirStateAndConfirmReceiptMovesOneOn() throws Exception {
        // With the submitted order the list has five rows, one more than the four the other tests
        // see.
        submitOrder();
        AppRunner.tapHomeCell(home, "My orders");
        BaseActivity screen = next(home);
        ListView list = orders(screen, 5);
        // newest first: the order just submitted, awaiting payment, ¥4.40 in all
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Awaiting payment", text(row, R.id.order_status));
        assertEquals("¥4.40", text(row, R.id.borrow_item_count));
        // the shipped order offers confirm receipt, asked first
        row = list.getAdapter().getView(2, null, list);
        // Row 2 is the shipped order: the new order at the top moves it down from row 1, where
        // logisticsShowTheServersEntriesForTheOrder finds it.
        assertEquals("Shipped", text(row, R.id.order_status));
        // The second link opens a confirmation dialog; the confirmation is sent only from its
        // positive button.
        row.findViewById(R.id.order_second_link).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> "Receipt confirmed, thank you".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record at index 2 of OrderCalls.ORDERS is this shipped order, and State 4
        // is what the list then shows as Received.
        assertEquals(4L, OrderCalls.ORDERS.get(2).get("State"));
        // the list loads anew and the orders received are listed under their state
        AppRunner.waitFor(() -> list.getAdapter().getCount() == 5
                && "Received".equals(text(list.getAdapter().getView(2, null, list), R.id.order_status)));
        // Opens the order list filtered by ActionParam State=4, the state the confirmed order now
        // has, so the received list holds two orders.
        ActionLauncher.launch(home, new ActionItem(new JSONObject("{\"Name\": \"Received\", \"Type\": 240, \"ActionParam\": \"State=4\"}")), null);
        ListView received = orders(next(home), 2);
        assertEquals("Mountain tea farm", text(received.getAdapter().getView(0, null, received), R.id.order_title));
    }

    @Test
    public void aSubmittedOrderOpensInDetail() throws Exception {
        // The OrderID is kept so the detail's heading can be matched against it.
        long id = submitOrder();
        AppRunner.tapHomeCell(home, "My orders");
        BaseActivity screen = next(home);
        ListView list = orders(screen, 5);
        // Tapping the row itself, not one of its links, opens the detail.
        list.getAdapter().getView(0, null, list).performClick();
        BaseActivity detail = next(screen);
        // The detail's first child is a ListView whose row 0 is the status row and row 1 the
        // goods.
        ListView rows = (ListView) ((ViewGroup) content(detail)).getChildAt(0);
        AppRunner.waitFor(() -> rows.getAdapter() != null);
        View status = rows.getAdapter().getView(0, null, rows);
        assertEquals("Order No. " + id, text(status, R.id.tab_txt1));
        assertEquals("Awaiting payment", text(status, R.id.tab_txt2));
        assertEquals("Total ¥4.40", text(status, R.id.tab_txt3));
        View goods = rows.getAdapter().getView(1, null, rows);
        assertEquals("Apple", text(goods, R.id.orderitem_huititle));
        // Quantity 2 matches the Num=2 of the cart call in submitOrder.
        assertEquals("Quantity: 2", text(goods, R.id.count));
    }

    @Test
    public void logisticsShowTheServersEntriesForTheOrder() throws Exception {
        AppRunner.tapHomeCell(home, "My orders");
        BaseActivity screen = next(home);
        // Without a submitted order there are four rows, and the shipped order is row 1.
        ListView list = orders(screen, 4);
        // the shipped order's first link
        list.getAdapter().getView(1, null, list).findViewById(R.id.order_first_link).performClick();
        // The logistics view holds, in order, a heading group, the carrier line and a scroll view
        // whose first child holds one TextView per tracking entry.
        ViewGroup logistics = (ViewGroup) content(next(screen));
        ViewGroup entries = (ViewGroup) ((ViewGroup) logistics.getChildAt(2)).getChildAt(0);
        // Entries arrive asynchronously; the wait ends once all five are added.
        AppRunner.waitFor(() -> entries.getChildCount() == 5);
        assertEquals("Swift Express  SE1003", ((TextView) logistics.getChildAt(1)).getText().toString());
        assertEquals("Parcel SE1003", ((TextView) ((ViewGroup) logistics.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("2024-05-22 07:45  Out for delivery", ((TextView) entries.getChildAt(0)).getText().toString());
        // pulled past their top and let go, the entries slide back step by step, the last one ending at the top
        View scroll = logistics.getChildAt(2);
        // A pull from y 100 to y 206 is 106 pixels down, which the entries show as scrollY -53,
        // half the pull.
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 206, 0));
        assertEquals(-53, entries.getScrollY());
        // Releasing at the same point starts the return, and one idle of the main looper runs one
        // step, from -53 to -48.
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 206, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-48, entries.getScrollY());
        // A second of looper time lets the remaining steps run until the entries rest at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, entries.getScrollY());
    }

    @Test
    public void confirmingReceiptInTheDetailShowsTheOrderReceived() throws Exception {
        AppRunner.tapHomeCell(home, "My orders");
        BaseActivity screen = next(home);
        ListView list = orders(screen, 4);
        // Clicking the shipped row itself opens its detail.
        list.getAdapter().getView(1, null, list).performClick();
        ViewGroup detail = (ViewGroup) content(next(screen));
        ListView rows = (ListView) detail.getChildAt(0);
        AppRunner.waitFor(() -> rows.getAdapter() != null);
        assertEquals("Shipped", text(rows.getAdapter().getView(0, null, rows), R.id.tab_txt2));
        // its second action confirms receipt; the detail loads anew
        ((ViewGroup) detail.getChildAt(1)).getChildAt(1).performClick();
        // The status row changes to Received once the detail has reloaded from the server.
        AppRunner.waitFor(() -> "Received".equals(text(rows.getAdapter().getView(0, null, rows), R.id.tab_txt2)));
        assertEquals(4L, OrderCalls.ORDERS.get(2).get("State"));
    }

    /** The device's pictures: one album with the picture the test made. */
    public static class Pictures extends ContentProvider {
        /**
         * Set by evaluation before the provider is registered; query reads it on every call.
         */
        static String path;

        public boolean onCreate() {
            return true;
        }

        /**
         * Returns one row whatever the URI, selection or sort order: the picture's path for DATA,
         * "1" for BUCKET_ID and "Camera" for any other requested column.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? path
                        : projection[i].equals(MediaStore.Images.Media.BUCKET_ID) ? "1" : "Camera";
            }
            cursor.addRow(row);
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * insert, delete and update change nothing and report nothing done.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the received order's evaluation, with a 40x30 picture in the phone's pictures. */
    private BaseActivity evaluation() throws Exception {
        // Writes a real PNG so the upload carries decodable bytes; its 40x30 size is checked again
        // after the server stores them.
        File picture = File.createTempFile("tea", ".png");
        javax.imageio.ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        Pictures.path = picture.getPath();
        // Registers Pictures under the MediaStore authority so the app's image queries reach it.
        org.robolectric.Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        AppRunner.tapHomeCell(home, "My orders");
        BaseActivity screen = next(home);
        ListView list = orders(screen, 4);
        // the received order offers its evaluation
        list.getAdapter().getView(2, null, list).findViewById(R.id.order_second_link).performClick();
        return next(screen);
    }

    /** Chooses the picture in the picker (after its camera); the step returned gives the choice back. */
    private static Runnable pickPicture(BaseActivity screen, WeShopEvaluationView view) {
        // The add-picture button starts the picker for a result, and that request's intent builds
        // the album screen.
        WeShopEvaluationView.getAddPicButton(view).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        BaseActivity album = Robolectric.buildActivity(BaseActivity.class, picker).setup().get();
        android.widget.GridView pictures = (android.widget.GridView) ((ViewGroup) content(album)).getChildAt(1);
        // Position 0 of the grid is the camera cell, so position 1 is the one picture that
        // Pictures returns.
        pictures.getAdapter().getView(1, null, pictures).performClick();
        ((ViewGroup) ((ViewGroup) content(album)).getChildAt(3)).getChildAt(0).performClick();
        // Confirming finishes the album with result code 50000, which the returned step passes
        // back unchanged.
        assertEquals(50000, shadowOf(album).getResultCode());
        // Delivery of the result is left to the caller, which lets
        // aPictureThatCannotBeUploadedStaysFailed stop the server in between.
        return () -> shadowOf(screen).receiveResult(picker, 50000, shadowOf(album).getResultIntent());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEvaluationWithAPictureIsStoredWithThePicture() throws Exception {
        BaseActivity screen = evaluation();
        WeShopEvaluationView view = (WeShopEvaluationView) content(screen);
        View submit = view.getChildAt(1);
        // Submitting with neither text nor picture only shows the toast.
        submit.performClick();
        assertEquals("Please write a review or add a picture", ShadowToast.getTextOfLatestToast());
        pickPicture(screen, view).run();
        // The picture uploads as soon as it is delivered; the wait ends when the view lists one
        // uploaded picture.
        AppRunner.waitFor(() -> WeShopEvaluationView.getUploadedPics(view).size() == 1);
        WeShopEvaluationView.getContentEdit(view).setText("Lovely tea");
        submit.performClick();
        // A successful submit finishes the screen, so finishing shows the server has accepted it.
        AppRunner.waitFor(() -> screen.isFinishing());
        // The evaluation is kept on the server's record at index 1, the received order, with its
        // text and its pictures' bytes.
        Map<String, Object> evaluation = ((List<Map<String, Object>>) OrderCalls.ORDERS.get(1).get("Evaluations")).get(0);
        assertEquals("Lovely tea", evaluation.get("Text"));
        byte[] stored = (byte[]) ((List<Map<String, Object>>) evaluation.get("Pictures")).get(0).get("Bytes");
        // Decoding the stored bytes back to 40 by 30 shows the picture reached the server whole.
        BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(stored));
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());
        // Evaluating moves the order on from State 4 to State 5.
        assertEquals(5L, OrderCalls.ORDERS.get(1).get("State"));
    }

    @Test
    public void aPictureThatCannotBeUploadedStaysFailed() throws Exception {
        BaseActivity screen = evaluation();
        WeShopEvaluationView view = (WeShopEvaluationView) content(screen);
        // The picture is picked while the server still runs; only the delivery of the choice,
        // which starts the upload, comes after stop.
        Runnable giveBack = pickPicture(screen, view);
        // the server cannot be reached when the picture goes
        server.stop();
        giveBack.run();
        AppRunner.waitFor(() -> WeShopEvaluationView.getPicAdapter(view).getItemAt(0).failed == 1);
        // The pause and idle give any late progress update time to reach the main thread before
        // progress is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, WeShopEvaluationView.getPicAdapter(view).getItemAt(0).progress);
        // A failed upload is not added to the uploaded pictures.
        assertEquals(0, WeShopEvaluationView.getUploadedPics(view).size());
    }

    private WeShopPersonalCenterView personalCenter() throws Exception {
        AppRunner.tapHomeCell(home, "Personal center");
        // The personal center opens only once its start request is done, so the wait comes before
        // next.
        AppRunner.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return (WeShopPersonalCenterView) content(next(home));
    }

    @Test
    public void thePersonalCentersPicturesShowEveryPictureOfALaterPage() throws Exception {
        // 21 evaluations with pictures: the oldest, with three, comes on the second page
        for (int i = 0; i < 21; i++) {
            List<Object> pictures = new ArrayList<>();
            // Evaluation 0, added first and so the oldest, gets three pictures and the other
            // twenty get one each, 23 in all.
            for (int p = 0; p < (i == 0 ? 3 : 1); p++) {
                pictures.add(Map.of("ID", "P" + p));
            }
            // Copied into a LinkedHashMap because Map.of returns an immutable map.
            OrderCalls.add(new LinkedHashMap<>(Map.of("UserName", "buyer", "ShopName", "Tea house", "Goods", new ArrayList<>(),
                    "Evaluations", List.of(Map.of("Text", "Fine", "Time", "2024-06-01 10:00", "Pictures", pictures)))));
        }
        WeShopPersonalCenterView view = personalCenter();
        ((ViewGroup) view.getChildAt(3)).getChildAt(1).performClick();
        ListView list = WeShopPersonalCenterView.getListView(view);
        // the first page's twenty pictures, two to a row, then the second page's three
        AppRunner.waitFor(() -> list.getAdapter().getCount() == 10);
        // loadMore fetches the second page: 23 pictures at two a row make 12 rows, the last
        // holding one.
        WeShopPersonalCenterView.loadMore(view);
        AppRunner.waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void aPersonalCenterLoadTheServerRefusesClosesItsProgress() throws Exception {
        WeShopPersonalCenterView view = personalCenter();
        // the user logs in elsewhere, so the server no longer knows this login
        HttpClient.get(home, server.url() + "/passport/UserLogin.ashx?u=buyer&p=buyer123", 0, false, true);
        // The same dialog object is checked for every load.
        Dialog progress = WeShopPersonalCenterView.getProgressDialog(view);
        // Tabs 1 to 3 each start a load that the server refuses; each must show the progress and
        // then close it.
        for (int tab = 1; tab < 4; tab++) {
            ((ViewGroup) view.getChildAt(3)).getChildAt(tab).performClick();
            // Checked right after the click, before the refused response comes back.
            assertTrue(progress.isShowing());
            AppRunner.waitFor(() -> !progress.isShowing());
        }
        ((ViewGroup) view.getChildAt(3)).getChildAt(0).performClick();
        // Tab 0 is loaded again through reload, which takes the same refused path.
        WeShopPersonalCenterView.reload(view);
        assertTrue(progress.isShowing());
        AppRunner.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void thePersonalCenterShowsTheUsersProfileListsAndSignIn() throws Exception {
        AppRunner.tapHomeCell(home, "Personal center");
        AppRunner.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        WeShopPersonalCenterView view = (WeShopPersonalCenterView) content(next(home));
        // The follower count carries a leading space as the view formats it.
        assertEquals(" 2 followers", WeShopPersonalCenterView.getFollowerCountText(view).getText().toString());
        // the goods bought, two to a row
        assertEquals(3, WeShopPersonalCenterView.getListView(view).getAdapter().getCount());
        // Points come from a request that ends after the profile shows, hence the wait.
        AppRunner.waitFor(() -> "320 points".equals(WeShopPersonalCenterView.getPointsText(view).getText().toString()));
        assertEquals("Silver member", WeShopPersonalCenterView.getLevelText(view).getText().toString());
        TextView signIn = WeShopPersonalCenterView.getSignInStatusView(view);
        signIn.performClick();
        // The status reads Done once the server has answered the sign in.
        AppRunner.waitFor(() -> "Done".equals(signIn.getText().toString()));
        assertEquals("Total 1", WeShopPersonalCenterView.getSignInCountView(view).getText().toString());
        // Asks the server directly, with the stored login, to show the sign in was recorded there
        // and not only in the view.
        JSONObject info = HttpClient.get(home, server.url() + "/weshop/user/WsPersonalInfo.ashx?loginstr="
                + home.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""), 0, false, false).getJSONObject("Data");
        assertEquals(1, info.getInt("SignInCount"));
        // the orders' tab
        ((ViewGroup) view.getChildAt(3)).getChildAt(3).performClick();
        ListView list = WeShopPersonalCenterView.getListView(view);
        AppRunner.waitFor(() -> list.getAdapter().getCount() == 4);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Awaiting shipment · ¥24.00", ((TextView) row.findViewById(R.id.pc_item_info)).getText().toString());
    }

    @Test
    public void userInfoShowsTheUserAndTheirOrderCountsByState() throws Exception {
        // The submitted order adds one awaiting payment, so each of the five state cells counts
        // one.
        submitOrder();
        // Opens the user-info screen through an ActionItem with ActionType 233 rather than a home
        // cell.
        ActionLauncher.launch(home, new ActionItem(new JSONObject("{\"Name\": \"Me\", \"ActionType\": 233}")), null);
        AppRunner.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity screen = next(home);
        WeShopUserInfoView view = (WeShopUserInfoView) content(screen);
        assertEquals("Tea lover", ((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(1)).getText().toString());
        // Counts are read only after the loading view has gone.
        AppRunner.waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
        ViewGroup states = (ViewGroup) WeShopUserInfoView.getSectionLayout(view);
        for (int i = 0; i < 5; i++) {
            ViewGroup cell = (ViewGroup) states.getChildAt(i);
            assertEquals("1", ((TextView) cell.getChildAt(0)).getText().toString());
        }
        // a state opens the orders in it
        ViewGroup shipped = (ViewGroup) states.getChildAt(2);
        assertEquals("Shipped", ((TextView) shipped.getChildAt(1)).getText().toString());
        shipped.performClick();
        // The Shipped cell's list holds the one shipped order.
        ListView list = orders(next(screen), 1);
        assertEquals("Mountain tea farm", text(list.getAdapter().getView(0, null, list), R.id.order_title));
    }
}
