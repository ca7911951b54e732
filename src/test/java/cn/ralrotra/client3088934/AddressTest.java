/*
 * Drives the receiver-address screens end to end under Robolectric against a StandInServer that
 * serves the stubs/standin folder, with a new server started before each test and stopped after
 * it. The first test takes one address through its whole life. It opens the address list from the
 * home screen, fills the add form and picks the region with BuyScreens.pickRegion, then checks
 * that a missing phone is refused. It then edits, chooses and deletes the address, checking each
 * step both on screen and in the receivers that CartCalls.RECEIVERS holds under
 * UrlBuilder.loginString. Screens opened for a result are built with BuyScreens.next, and their
 * results are handed back with BuyScreens.giveBack.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;
import standin.CartCalls;
import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.CityListInfo;
import unnamed.ReceiverInfo;
import unnamed.UrlBuilder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server gets port 0 and the stubs folder, and the app is then pointed at whatever
        // url() the started server reports, so no fixed port is assumed.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        // Runs after every test, including one that failed, so the next test can start its own
        // server.
        server.stop();
    }

    /**
     * The cast assumes the id names a TextView or a subclass such as EditText; any other view
     * fails the test with a ClassCastException.
     */
    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh row from the adapter rather than taking a laid-out child, so the row exists
     * even before the list has been laid out. Clicks on it reach whatever listeners getView
     * attached.
     */
    private static View row(WeShopReceiverAddressMgtView view, int position) {
        ListView list = (ListView) WeShopReceiverAddressMgtView.getListView(view);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void addressesAreCheckedSavedEditedChosenAndDeleted() throws Exception {
        Activity home = AppRunner.launch().get();
        // Waits until the main UI is visible, so no cell is tapped while start-up is still
        // running.
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "My addresses");
        // next waits until home starts an activity, then builds that activity itself from the
        // started intent.
        Activity mgtScreen = BuyScreens.next(home);
        WeShopReceiverAddressMgtView mgt = (WeShopReceiverAddressMgtView) BuyScreens.view(mgtScreen);

        // a new address with no phone is refused with its message; with one it is saved
        WeShopReceiverAddressMgtView.getAddButton(mgt).performClick();
        Activity form = BuyScreens.next(mgtScreen);
        BuyScreens.pickRegion(form, "Zhejiang", "Hangzhou", "Xihu");
        assertEquals("Hangzhou", ((TextView) form.findViewById(R.id.receiver_add_city)).getText().toString());
        type(form, R.id.receiver_add_address, "12 Lake Road");
        type(form, R.id.receiver_add_name, "Ann Lee");
        type(form, R.id.receiver_add_zip, "310000");
        // With the phone still empty, saving must show the phone-empty string as the latest toast.
        form.findViewById(R.id.receiver_add_save).performClick();
        assertEquals(form.getString(R.string.wscart_orders_receiver_phone_empty), ShadowToast.getTextOfLatestToast());
        type(form, R.id.receiver_add_phone, "13800000001");
        form.findViewById(R.id.receiver_add_save).performClick();
        // The form finishes after a successful save, and its result goes to the list screen, whose
        // list must then hold exactly one row.
        BuyScreens.giveBack(mgtScreen, form);
        AppRunner.waitFor(() -> WeShopReceiverAddressMgtView.getListView(mgt).getCount() == 1);
        // The stored FullAddress joins the three region names and the street with single spaces:
        // Zhejiang, Hangzhou, Xihu and 12 Lake Road give the asserted string.
        assertEquals("Zhejiang Hangzhou Xihu 12 Lake Road", CartCalls.RECEIVERS.get(UrlBuilder.loginString).get(0).get("FullAddress"));

        // its details, edited
        row(mgt, 0).findViewById(R.id.receiver_address_receiver_phone_text_id).performClick();
        Activity detail = BuyScreens.next(mgtScreen);
        WeShopReceiverAddressDetailView detailView = (WeShopReceiverAddressDetailView) BuyScreens.view(detail);
        assertEquals("Ann Lee", WeShopReceiverAddressDetailView.getNameText(detailView).getText().toString());
        detail.findViewById(R.id.receiver_detail_edit).performClick();
        // The edit screen is the add form again, prefilled, so the phone typed earlier shows in
        // its phone field.
        Activity edit = BuyScreens.next(detail);
        assertEquals("13800000001", ((TextView) edit.findViewById(R.id.receiver_add_phone)).getText().toString());
        type(edit, R.id.receiver_add_name, "Ann Lee-Wang");
        edit.findViewById(R.id.receiver_add_save).performClick();
        // Once the result comes back, the detail screen must show the new name without being
        // reopened. Its town field shows Lingyin, a value the test never typed.
        BuyScreens.giveBack(detail, edit);
        assertEquals("Ann Lee-Wang", WeShopReceiverAddressDetailView.getNameText(detailView).getText().toString());
        assertEquals("Lingyin", WeShopReceiverAddressDetailView.getTownText(detailView).getText().toString());
        assertEquals("Ann Lee-Wang", CartCalls.RECEIVERS.get(UrlBuilder.loginString).get(0).get("Name"));

        // chosen: the list hands it back to the screen that asked
        WeShopReceiverAddressMgtView.reloadAddresses(mgt);
        AppRunner.waitFor(() -> "Ann Lee-Wang".equals(((ReceiverInfo) WeShopReceiverAddressMgtView.getListView(mgt).getAdapter().getItem(0)).name));
        // its row shows who receives it and the number
        assertEquals("Ann Lee-Wang", ((TextView) row(mgt, 0).findViewById(R.id.receiver_address_receiver_name_text_id)).getText().toString());
        assertEquals("13800000001", ((TextView) row(mgt, 0).findViewById(R.id.receiver_address_receiver_phone_text_id)).getText().toString());
        // Tapping the name text chooses the address: the list screen sets result code 10002 and
        // puts the ReceiverInfo in a serializable extra. Both are read through the screen's
        // shadow.
        row(mgt, 0).findViewById(R.id.receiver_address_receiver_name_text_id).performClick();
        assertEquals(10002, org.robolectric.Shadows.shadowOf(mgtScreen).getResultCode());
        ReceiverInfo chosen = (ReceiverInfo) org.robolectric.Shadows.shadowOf(mgtScreen).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals("13800000001", chosen.mobile);

        // deleted
        detail.findViewById(R.id.receiver_detail_delete).performClick();
        AppRunner.waitFor(detail::isFinishing);
        assertEquals(10003, org.robolectric.Shadows.shadowOf(detail).getResultCode());
        assertTrue(CartCalls.RECEIVERS.get(UrlBuilder.loginString).isEmpty());
    }

    @Test
    public void anAreaTheServerHasNoListForIsToldWithTheServersMessage() throws Exception {
        // Builds BaseActivity directly with an ActionItem of type 200005 and a one-city
        // CityListInfo, which gives the same select_city_list that pickRegion walks through.
        ActionItem item = new ActionItem();
        item.type = 200005;
        CityListInfo info = new CityListInfo(new JSONObject("{\"Cities\": [{\"ID\": 110101, \"Name\": \"Xihu\"}]}"));
        Activity level = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseActivity.class).putExtra("ActionItem", item).putExtra("cityListInfo", info)).setup().get();
        ListView list = (ListView) level.findViewById(R.id.select_city_list);
        // Tapping the only row, Xihu with ID 110101, asks the server for an area it has no list
        // for, so the server's message must appear in an alert dialog.
        list.getAdapter().getView(0, null, list).performClick();
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No such area", String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
