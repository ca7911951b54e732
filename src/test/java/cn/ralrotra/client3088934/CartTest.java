/*
 * Drives the shopping cart end to end against a local server started from the stubs directory,
 * through the app's own screens. Each test relaunches the app in startApp, so every test starts
 * from the home screen with its own server, which stopServer shuts down. Goods, receivers and
 * coupons are set up with direct BuyScreens.call requests before openCart waits for the cart's
 * rows. The tests then assert both the shown total and the server-side records in CartCalls, keyed
 * by the login string.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.CartCalls;
import standin.StandInServer;
import unnamed.UrlBuilder;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private StandInServer server;
    private Activity home;

    @Before
    public void startApp() throws Exception {
        // Port 0 is passed, and the address is then read back with url(), so the test never
        // depends on a fixed port.
        server = new StandInServer(0, new File("stubs/standin")).start();
        // The server address is set before launch, so the home screen the launch builds points at
        // this test's server.
        AppRunner.useServer(server.url());
        home = AppRunner.launch().get();
        // The home screen loads asynchronously; waitFor polls until the main UI is visible, and
        // openCart relies on that.
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The cart from the home screen, once its rows are in. */
    private Activity openCart(int rows) throws Exception {
        AppRunner.tapHomeCell(home, "Cart");
        Activity screen = BuyScreens.next(home);
        ListView list = (ListView) screen.findViewById(R.id.cart_list);
        // The count covers every adapter row, the seller's row included: twoItemsToGuangdong adds
        // one item, waits for 2 rows, and finds the seller's row at position 1.
        AppRunner.waitFor(() -> list.getAdapter().getCount() == rows);
        return screen;
    }

    private static View row(Activity cart, int position) {
        ListView list = (ListView) cart.findViewById(R.id.cart_list);
        // Passing null as the recycled view makes the adapter build a fresh row, so clicks on it
        // go through the adapter's own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    private static void waitForTotal(Activity cart, String total) throws Exception {
        // The whole label is compared, "Total: " prefix and currency sign included, so a total
        // shown with other formatting never matches.
        AppRunner.waitFor(() -> total.equals(((TextView) cart.findViewById(R.id.cart_total)).getText().toString()));
    }

    /** The cart of two items for a default receiver in Guangdong. */
    private Activity twoItemsToGuangdong() throws Exception {
        // The receiver is added straight on the server and marked as the default, so the cart
        // opens with freight already priced for it. Values are form-encoded, with spaces as %20.
        BuyScreens.call("/weshop/user/WsReceiverAdd", "Province=12&City=1201&District=120101&postCode=510000"
                + "&address=8%20Garden%20Road&receiverName=Bo%20Chen&mobileNumber=13900000002&IsDefault=true");
        BuyScreens.call("/weshop/order/WsShopCartAdd", "ItemID=502&SkuId=5021&Num=2");
        return openCart(2);
    }

    /** The seller's dialog: coupons and the note. */
    private static Dialog sellerDialog(Activity cart, int position) {
        // The seller's action area opens a dialog, and getLatestDialog returns the one shown last,
        // which is this one because the click is synchronous.
        row(cart, position).findViewById(R.id.cart_group_action_layout).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void goodsShowWithTheirTotalThatQuantityReceiverAndCouponChange() throws Exception {
        BuyScreens.call("/weshop/order/WsShopCartAdd", "ItemID=501&SkuId=5011&Num=2");
        BuyScreens.call("/weshop/order/WsShopCartAdd", "ItemID=502&SkuId=-1&Num=1");
        BuyScreens.call("/weshop/coupon/WsDrawCoupon", "key=TEA10");
        Activity cart = openCart(3);
        assertEquals("Longjing tea 250g (tin)", ((TextView) row(cart, 0).findViewById(R.id.cart_product_name)).getText().toString());
        assertEquals("2", ((TextView) row(cart, 0).findViewById(R.id.cart_product_quantity)).getText().toString());
        // The total before any receiver exists and before the coupon is chosen.
        waitForTotal(cart, "Total: ¥152.50");

        // the first receiver, added from the cart: the freight to Zhejiang for three items
        cart.findViewById(R.id.cart_receiver_add).performClick();
        // The receiver form is the screen the cart started; giveBack returns the form's result to
        // the cart.
        Activity form = BuyScreens.next(cart);
        BuyScreens.pickRegion(form, "Zhejiang", "Hangzhou", "Xihu");
        BuyScreens.fillAddress(form, "Ann Lee", "13800000001");
        form.findViewById(R.id.receiver_add_save).performClick();
        BuyScreens.giveBack(cart, form);
        // Adding the Zhejiang receiver raises the total by 10.00: 152.50 becomes 162.50.
        waitForTotal(cart, "Total: ¥162.50");

        // three tins: the goods and the freight go up
        EditText quantity = (EditText) row(cart, 0).findViewById(R.id.cart_product_quantity);
        // The field gets a touch-down before its text changes, as a user's edit would start with a
        // touch.
        quantity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        quantity.setText("3");
        // One more tin and the new freight raise the total by 60.00: 162.50 becomes 222.50.
        waitForTotal(cart, "Total: ¥222.50");
        // Checks the server's cart, not just the screen: the first line's Num must now be 3.
        assertEquals(3, ((Map<?, ?>) ((List<?>) CartCalls.CARTS.get(UrlBuilder.loginString).get("Lines")).get(0)).get("Num"));

        // the coupon "spend 100, save 10"
        Dialog dialog = sellerDialog(cart, 2);
        ListView coupons = (ListView) dialog.findViewById(R.id.cart_promotion_list);
        // The entry at position 1 is the coupon. Choosing it takes 10.00 off: 222.50 becomes
        // 212.50.
        coupons.performItemClick(coupons.getAdapter().getView(1, null, coupons), 1, 1);
        waitForTotal(cart, "Total: ¥212.50");
    }

    @Test
    public void theCartSentBecomesOrdersOnTheServerThatArePaidOrFinished() throws Exception {
        Activity cart = twoItemsToGuangdong();
        // Guangdong from Zhejiang, two items
        waitForTotal(cart, "Total: ¥87.00");
        Dialog dialog = sellerDialog(cart, 1);
        ((TextView) dialog.findViewById(R.id.cart_promotion_note)).setText("Gift wrap, please");
        // The note only reaches the order if the dialog's OK is pressed before submit; the order's
        // Note is checked below.
        dialog.findViewById(R.id.cart_promotion_ok).performClick();
        cart.findViewById(R.id.cart_submit).performClick();
        Activity pay = BuyScreens.next(cart);
        assertEquals(WeShopPayActivity.class, pay.getClass());
        // ORDERS holds a list per login; index 0 is this test's first order.
        Map<String, Object> order = CartCalls.ORDERS.get(UrlBuilder.loginString).get(0);
        assertEquals(87.0, order.get("Total"));
        assertEquals("Gift wrap, please", order.get("Note"));
        // The pay screen is handed the order's TID, so payment refers to the order the server
        // created.
        assertEquals(order.get("TID"), pay.getIntent().getStringExtra("TIDs"));
        // Submitting empties the server-side cart, which is why the next openCart finds only the
        // new item.
        assertEquals(0, ((List<?>) CartCalls.CARTS.get(UrlBuilder.loginString).get("Lines")).size());

        // a cup shipped free with the coupon for it: nothing to pay, the order is finished
        BuyScreens.call("/weshop/order/WsShopCartAdd", "ItemID=601&SkuId=6011&Num=1");
        BuyScreens.call("/weshop/coupon/WsDrawCoupon", "key=GIFTCUP");
        cart = openCart(2);
        waitForTotal(cart, "Total: ¥25.00");
        ListView coupons = (ListView) sellerDialog(cart, 1).findViewById(R.id.cart_promotion_list);
        coupons.performItemClick(coupons.getAdapter().getView(1, null, coupons), 1, 1);
        // The coupon cancels the whole 25.00, so the total is 0.00.
        waitForTotal(cart, "Total: ¥0.00");
        cart.findViewById(R.id.cart_submit).performClick();
        // With nothing to pay, submit opens a finish screen rather than the pay screen.
        Activity finish = BuyScreens.next(cart);
        assertEquals(cart.getString(R.string.finish_ordered), ((TextView) finish.findViewById(R.id.finish_message)).getText().toString());
        // The second order of this login is the free one, stored with Total 0.0.
        assertEquals(0.0, CartCalls.ORDERS.get(UrlBuilder.loginString).get(1).get("Total"));
    }

    @Test
    public void aCartThatCannotBeSentSaysSo() throws Exception {
        Activity cart = twoItemsToGuangdong();
        waitForTotal(cart, "Total: ¥87.00");
        // The server is stopped after the cart loaded, so only the submit request fails.
        server.stop();
        cart.findViewById(R.id.cart_submit).performClick();
        // A null check comes first because no alert may exist yet while waitFor polls; then the
        // message must be the network error string.
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && cart.getString(R.string.cart_network_error)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }
}
