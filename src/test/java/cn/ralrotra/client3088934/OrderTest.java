/*
 * Exercises the buy-now path from order to payment against a local StandInServer. openOrder first
 * stores a receiver and a coupon for the user by direct server calls. It then launches a type 230
 * action and waits for the order screen's total. buyNow changes the count, applies the coupon,
 * adds a note and submits, which yields the payment screen. The tests read the orders the server
 * recorded through CartCalls.ORDERS, keyed by UrlBuilder.loginString. The payment test marks an
 * order paid with CartCalls.setPaid between two payment attempts.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3088934.component.MyRange;
import standin.CartCalls;
import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.UrlBuilder;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private StandInServer server;
    /** The order submit screen buyNow fills, which opens the payment screen. */
    private Activity order;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the order for two gift boxes at once (as the goods page's "buy now" opens it), the user
     * holding the coupon "spend 100, save 10", to the default receiver in Zhejiang.
     */
    private void openOrder() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        // These calls store the receiver and the coupon before the order opens, so the order
        // screen can find both.
        BuyScreens.call("/weshop/user/WsReceiverAdd", "Province=11&City=1101&District=110102&postCode=310000"
                + "&address=3%20River%20Street&receiverName=Ann%20Lee&mobileNumber=13800000001");
        BuyScreens.call("/weshop/coupon/WsDrawCoupon", "key=TEA10");
        // Type 230 with BuyCount=2 is the buy-now action for two units of the given item and SKU.
        ActionLauncher.launch(home, new ActionItem(new JSONObject("{\"ActionType\": 230, \"ActionParam\": \"ItemID=501&SkuID=5012&BuyCount=2\"}")), null);
        order = BuyScreens.next(home);
        TextView total = (TextView) order.findViewById(R.id.order_total_text);
        // 2 x 68.00 and the freight within Zhejiang for two
        AppRunner.waitFor(() -> "¥144.00".equals(total.getText().toString()));
    }

    /**
     * Buys the gift boxes of openOrder (two, then three) with the coupon; the payment screen it opens.
     */
    private Activity buyNow() throws Exception {
        openOrder();
        TextView total = (TextView) order.findViewById(R.id.order_total_text);
        // three: the price asked again, with the freight for three
        order.findViewById(R.id.order_count).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        // The count dialog's MyRange field is set to 3 and submitted, which asks for the price
        // again.
        MyRange.getEditText((MyRange) count.findViewById(R.id.coupon)).setText("3");
        count.findViewById(R.id.submit).performClick();
        // Three at 68.00 is 204.00, plus the freight for three gives 214.00.
        AppRunner.waitFor(() -> "¥214.00".equals(total.getText().toString()));
        assertEquals("3", ((TextView) order.findViewById(R.id.order_count)).getText().toString());
        order.findViewById(R.id.order_coupon_row).performClick();
        ListView coupons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.order_coupon_list);
        // Choosing coupon row 1 takes 10.00 off at once: 214.00 - 10.00 = 204.00.
        coupons.performItemClick(coupons.getAdapter().getView(1, null, coupons), 1, 1);
        assertEquals("¥204.00", total.getText().toString());
        ((TextView) order.findViewById(R.id.order_comment)).setText("Before Friday");
        order.findViewById(R.id.order_submit).performClick();
        return BuyScreens.next(order);
    }

    @Test
    public void buyingAtOnceMakesTheOrderWithItsCoupon() throws Exception {
        Activity pay = buyNow();
        // The server recorded the submitted order as the first one for the logged-in user. The
        // test checks its total, discount, note and TID.
        Map<String, Object> order = CartCalls.ORDERS.get(UrlBuilder.loginString).get(0);
        assertEquals(204.0, order.get("Total"));
        assertEquals(10.0, order.get("Discount"));
        assertEquals("Before Friday", order.get("Note"));
        assertEquals(order.get("TID"), pay.getIntent().getStringExtra("TID"));
    }

    @Test
    public void theCountDialogReopensAtTheCountAfterACancel() throws Exception {
        openOrder();
        order.findViewById(R.id.order_count).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        // The field is fetched during the first opening. It is read again after the reopen, which
        // must have reset it to the current count of 2.
        TextView range = MyRange.getEditText((MyRange) count.findViewById(R.id.coupon));
        range.setText("3");
        count.findViewById(R.id.cancel).performClick();
        order.findViewById(R.id.order_count).performClick();
        assertEquals("2", range.getText().toString());
    }

    @Test
    public void paymentStaysUnpaidUntilTheBillingServiceIsPaid() throws Exception {
        WeShopPayActivity pay = (WeShopPayActivity) buyNow();
        ListView ways = (ListView) pay.findViewById(R.id.pay_list);
        // The first payment way fails while the order is unpaid. The alert must show the
        // alpay_error_6001 message and the order stays unpaid.
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && pay.getString(R.string.alpay_error_6001).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(Boolean.FALSE, CartCalls.ORDERS.get(UrlBuilder.loginString).get(0).get("Paid"));

        // Marks the order paid on the server using the order number from the payment screen's
        // response, so the second attempt succeeds.
        CartCalls.setPaid(PaylistActivity.getPayResponse(pay).orderNo);
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        AppRunner.waitFor(() -> pay.getString(R.string.alipay_py_success)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // Confirming the success alert finishes the payment screen with result code 10009.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(pay::isFinishing);
        assertEquals(10009, shadowOf(pay).getResultCode());
        assertEquals(Boolean.TRUE, CartCalls.ORDERS.get(UrlBuilder.loginString).get(0).get("Paid"));
        // paid, the order submit screen goes on to the finish page, with the way to the seller
        BuyScreens.giveBack(order, pay);
        Activity finish = BuyScreens.next(order);
        assertEquals(pay.getString(R.string.finish_ordered), ((TextView) finish.findViewById(R.id.finish_message)).getText().toString());
        assertEquals(View.VISIBLE, finish.findViewById(R.id.finish_seller).getVisibility());
    }
}
