/*
 * Robolectric tests that drive the app's micro-shop screens (shop home, goods detail, nearby
 * shops, friends, messages, comments) against a local HTTP server and check both what the screens
 * show and what the server ends up holding. Each test gets a new server in startServer and loses
 * it in stopServer, which also resets the static fields the tests change so that no state carries
 * over from one test to the next. Navigation runs start() then tap() then next(): launch the home
 * screen, click a grid cell by its name, then build the BaseActivity from the intent that click
 * started. The helpers comments and favorited query the server directly, so a test can confirm
 * that a change was stored and not just drawn on screen.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.DownloadListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

import cn.ralrotra.client3088934.component.LayoutRelative;
import cn.ralrotra.client3088934.component.MyBorderTextView;
import cn.ralrotra.client3088934.component.MyRange;
import cn.ralrotra.client3088934.component.MySendMessage;
import cn.ralrotra.client3088934.view.PersonDetailPageView;
import cn.ralrotra.client3088934.view.WeShopPicturesView;
import cn.ralrotra.client3088934.view.WeShopAroundDetailView;
import cn.ralrotra.client3088934.view.WeShopAroundView;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;
import cn.ralrotra.client3088934.view.WeShopFriendDynamicView;
import cn.ralrotra.client3088934.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3088934.view.WeShopShopHomeView;

import standin.StandInServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Comment;
import unnamed.HttpClient;
import unnamed.ShopItemPair;
import unnamed.ShopListLoadTask;
import unnamed.ShopListResult;
import unnamed.UrlBuilder;

/**
 * The micro-shop's browsing, from the home screen's WeShop cell on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeShopTest {

    /**
     * Created fresh for each test in startServer, so every test starts from the server's initial
     * data.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server's url is handed to AppRunner before any test calls start(), so the app sends
        // its requests to this server from its first request onward.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Static fields survive from one test to the next in the same JVM. Without these resets,
        // the nearby test's wait on a location starting with "31.3," or the cart test's wait on
        // cartCount == 2 could see values left by an earlier test.
        UrlBuilder.location = "";
        MyApplication.cartCount = 0;
    }

    @Test
    public void theShopHomeShowsTheShopAndItsGoodsByPageCategoryAndSearch() throws Exception {
        BaseActivity shop = next(tap(start(), "WeShop"));
        // The shop home is the first child of the screen's content layout; the same lookup is used
        // for every screen below.
        WeShopShopHomeView view = (WeShopShopHomeView) shop.contentLayout.getChildAt(0);
        // Each adapter item is a ShopItemPair that puts two goods side by side, so one list row
        // holds two goods.
        AdapterView list = WeShopShopHomeView.getItemListView(view);
        // The first page of 20 goods fills 10 pair rows; rows() leaves out the list's footer so it
        // is not counted as a row.
        AppRunner.waitFor(() -> rows(list) >= 10);
        assertEquals("Green Grocer", text(view, R.id.weshop_shop_home_name));
        assertEquals("Apple", ((ShopItemPair) list.getAdapter().getItem(0)).first.title);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Pear", text(row, R.id.weshop_shop_home_title_id_second));
        // Prices are shown with the U+00A5 currency sign and two decimals.
        assertEquals("\u00a52.50", text(row, R.id.weshop_shop_home_price_id_second));

        // the second page (23 goods, 20 a page) joins the first, and it is the last
        list.setSelection(list.getCount() - 1);
        // Idling the main looper lets the list's posted scroll callbacks run, and those callbacks
        // ask for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 23 goods: 20 on the first page make 10 rows, and the last 3 make 2 more (one full pair
        // and one half), so the list has 12 rows.
        AppRunner.waitFor(() -> rows(list) == 12);
        // Row 11 holds only the 23rd good, which is in its first slot.
        assertEquals("Radish", ((ShopItemPair) list.getAdapter().getItem(11)).first.title);

        // the catalogue's vegetables; a search typed and not sent is dropped
        WeShopShopHomeView.getSearchEdit(view).setText("pea");
        WeShopShopHomeView.getDropDownPanel(view).getChildAt(2).performClick();
        // Waiting for the loading dialog to close as well keeps the checks that follow from
        // reading the list while a load is still running.
        AppRunner.waitFor(() -> rows(list) == 5 && !WeShopShopHomeView.getLoadingDialog(view).isShowing());
        // Choosing a category clears the typed search text instead of applying it.
        assertEquals("", WeShopShopHomeView.getSearchEdit(view).getText().toString());
        assertEquals("Carrot", ((ShopItemPair) list.getAdapter().getItem(0)).first.title);

        // a search in all goods: the titles holding "an"
        WeShopShopHomeView.getDropDownPanel(view).getChildAt(0).performClick();
        AppRunner.waitFor(() -> rows(list) >= 10 && !WeShopShopHomeView.getLoadingDialog(view).isShowing());
        EditText search = (EditText) WeShopShopHomeView.getSearchEdit(view);
        // The click comes before the focus and the editor action, in the same order a user would
        // follow.
        search.performClick();
        // Robolectric's activity answers the focus only as a test sets it
        shadowOf(shop).setCurrentFocus(search);
        search.setText("an");
        // The keyboard's search action is what sends the query; typing the text alone did not, as
        // the category step above showed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three titles contain "an", so they fill two rows: one with Banana and Orange, and one
        // with Mango alone.
        AppRunner.waitFor(() -> rows(list) == 2 && !WeShopShopHomeView.getLoadingDialog(view).isShowing());
        assertEquals("Banana", ((ShopItemPair) list.getAdapter().getItem(0)).first.title);
        assertEquals("Orange", ((ShopItemPair) list.getAdapter().getItem(0)).second.title);
        assertEquals("Mango", ((ShopItemPair) list.getAdapter().getItem(1)).first.title);
    }

    @Test
    public void aGoodsDetailShowsItsOptionsPriceAndStockAndAddsToTheCart() throws Exception {
        // apple() opens the detail of the first good on the shop home.
        WeShopDetailPageView view = apple();
        // Before any option is chosen, the price shows the unit price for a count of one.
        assertEquals("\u00a52.00", WeShopDetailPageView.getPriceText(view).getText().toString());
        // the first tap on add to cart opens the options
        view.findViewById(R.id.weshop_detail_add_cart).performClick();
        // The first add-to-cart tap only opens the options panel, which is shown when isCollapsed
        // becomes false.
        AppRunner.waitFor(() -> !WeShopDetailPageView.isCollapsed(view));
        // The first spec row holds the colours and the second holds the sizes; index 0 is red,
        // index 1 is green, and sizes[1] is large.
        MyBorderTextView[] colours = WeShopDetailPageView.getFirstSpecViews(view);
        MyBorderTextView[] sizes = WeShopDetailPageView.getSecondSpecViews(view);
        assertEquals("Green", colours[1].getText().toString());
        // large apples are sold in red only, and red ones are out of stock: the server refuses them
        sizes[1].performClick();
        // Choosing a size disables the colours that size is not sold in.
        assertFalse(colours[1].isEnabled());
        colours[0].performClick();
        assertEquals("Stock: 0", WeShopDetailPageView.getStockText(view).getText().toString());
        view.findViewById(R.id.weshop_detail_add_cart).performClick();
        // The cart request still goes out with a stock of 0, and the server's refusal comes back
        // as a toast.
        AppRunner.waitFor(() -> "Out of stock".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        sizes[0].performClick();
        // Red and small has a stock of 5.
        assertEquals("Stock: 5", WeShopDetailPageView.getStockText(view).getText().toString());
        MyRange.getEditText(WeShopDetailPageView.getCountPicker(view)).setText("9");
        // The count picker caps a typed 9 at the stock of 5.
        assertEquals(5, WeShopDetailPageView.getCountPicker(view).getValue());
        MyRange.getEditText(WeShopDetailPageView.getCountPicker(view)).setText("2");
        colours[0].performClick();
        colours[0].performClick();
        // Two taps on red leave red selected, as the cart row below confirms, and the price is 2 ×
        // ¥2.00 = ¥4.00.
        assertEquals("\u00a54.00", WeShopDetailPageView.getPriceText(view).getText().toString());
        view.findViewById(R.id.weshop_detail_add_cart).performClick();
        // MyApplication.cartCount is static, which is why stopServer sets it back to 0.
        AppRunner.waitFor(() -> MyApplication.cartCount == 2);
        assertEquals("2", WeShopDetailPageView.getCartBadge(view).getText().toString());
        // the cart shows them
        BaseActivity detail = WeShopDetailPageView.getActivity(view);
        // An ActionItem of Type 220 opens the cart screen through ActionLauncher, in the same way
        // a menu action would.
        ActionLauncher.launch(detail, new ActionItem(new JSONObject("{\"Name\": \"Cart\", \"Type\": 220}")), null);
        ListView cart = (ListView) next(detail).findViewById(R.id.cart_list);
        AppRunner.waitFor(() -> cart.getAdapter() != null && cart.getAdapter().getCount() == 2);
        assertEquals("Apple (Red, Small)", ((TextView) cart.getAdapter().getView(0, null, cart).findViewById(R.id.cart_product_name)).getText().toString());
        // four more of the same would be more than the stock
        MyRange.getEditText(WeShopDetailPageView.getCountPicker(view)).setText("4");
        view.findViewById(R.id.weshop_detail_add_cart).performClick();
        // With a stock of 5 and 2 already in the cart, only 5 − 2 = 3 more may be added, so asking
        // for 4 is refused with that remaining count.
        AppRunner.waitFor(() -> "Only 3 more in stock".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theShopOfAGoodsDetailBecomesAFavouriteAndNoMoreAndItsLinkOpensItsHome() throws Exception {
        WeShopDetailPageView view = apple();
        TextView favorite = WeShopDetailPageView.getFavoriteText(view);
        // Each tap toggles the favourite; the test waits on the detail's own shop.favorited flag
        // before it checks the label.
        favorite.performClick();
        AppRunner.waitFor(() -> WeShopDetailPageView.getDetail(view).shop.favorited);
        assertEquals(view.getContext().getString(R.string.status_done), favorite.getText().toString());
        // favorited() asks the server, which shows the toggle was stored there and not only on
        // screen.
        assertTrue(favorited(view));
        favorite.performClick();
        AppRunner.waitFor(() -> !WeShopDetailPageView.getDetail(view).shop.favorited);
        assertEquals(view.getContext().getString(R.string.favorite_add), favorite.getText().toString());
        assertFalse(favorited(view));

        // The shop link opens that shop's home as a new screen, whose content loads after the
        // screen is built.
        view.findViewById(R.id.weshop_detail_shop).performClick();
        BaseActivity shop = next(WeShopDetailPageView.getActivity(view));
        AppRunner.waitFor(() -> shop.contentLayout.getChildCount() > 0);
        assertEquals("Green Grocer", text(shop.contentLayout.getChildAt(0), R.id.weshop_shop_home_name));
    }

    @Test
    public void nearbyShopsListNearestFirstByPageAndOpenTheShopsPage() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // A location can only be simulated once the network provider is enabled in the shadow
        // LocationManager.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity home = start();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.3);
        here.setLongitude(121.5);
        // The simulated fix is delivered to the app's location listeners, and the app stores it in
        // UrlBuilder.location.
        shadowOf(locations).simulateLocation(here);
        // The location string starts with the latitude followed by a comma; the test waits for it
        // before opening Nearby so the shops are requested with this fix.
        AppRunner.waitFor(() -> UrlBuilder.location.startsWith("31.3,"));
        BaseActivity screen = next(tap(home, "Nearby"));
        WeShopAroundView view = (WeShopAroundView) screen.contentLayout.getChildAt(0);
        ListView list = WeShopAroundView.getShopListView(view);
        // The first page holds 10 shops, and the nearest shop is first.
        AppRunner.waitFor(() -> rows(list) == 10);
        assertEquals("Tea House", text(list.getAdapter().getView(0, null, list), R.id.shop_name));
        assertEquals("Shops nearby", screen.titleText.getText().toString());
        // Selecting the last row reaches the end of the list, which loads the next page; that page
        // adds 2 more shops for 12 in all.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRunner.waitFor(() -> rows(list) == 12);

        // Tapping a row opens that shop's detail screen, whose name, phone and address load
        // afterwards.
        list.performItemClick(list.getChildAt(0), 0, 0);
        BaseActivity shop = next(screen);
        WeShopAroundDetailView detail = (WeShopAroundDetailView) shop.contentLayout.getChildAt(0);
        AppRunner.waitFor(() -> "Tea House".equals(WeShopAroundDetailView.getNameText(detail).getText().toString()));
        assertEquals("555-0103", WeShopAroundDetailView.getPhoneText(detail).getText().toString());
        assertEquals("8 River Road", WeShopAroundDetailView.getAddressText(detail).getText().toString());
        // a file its page offers is fetched only once confirmed
        DownloadListener download = shadowOf(WeShopAroundDetailView.getWebView(detail)).getDownloadListener();
        // The test calls the WebView's download listener directly, as if the page had offered a
        // PDF.
        download.onDownloadStart(server.url() + "/menu.pdf", "", "", "application/pdf", 10);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // After a cancel, no activity was started, so nothing was fetched.
        assertEquals(null, shadowOf(shop).getNextStartedActivity());
        download.onDownloadStart(server.url() + "/menu.pdf", "", "", "application/pdf", 10);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a confirm, an activity is started whose data is the file's url.
        assertEquals(server.url() + "/menu.pdf", shadowOf(shop).getNextStartedActivity().getDataString());
    }

    @Test
    public void nearbyShopsShowTheirBadgeOnReusedRowsFitAGivenLayoutAndEndFailedLoads() throws Exception {
        BaseActivity screen = next(tap(start(), "Nearby"));
        WeShopAroundView view = (WeShopAroundView) screen.contentLayout.getChildAt(0);
        ListView list = WeShopAroundView.getShopListView(view);
        AppRunner.waitFor(() -> rows(list) == 10);
        // the bakery's row (no discount) reused for the grocer's (a discount) shows the badge
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.hot_text).getVisibility());
        // Passing that row back as the convertView for position 0 checks that the adapter sets the
        // badge for every row it fills, including a reused one.
        row = list.getAdapter().getView(0, row, list);
        assertEquals("Green Grocer", text(row, R.id.shop_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.hot_text).getVisibility());

        // a negative mode puts the shops in the layout given
        LayoutRelative box = new LayoutRelative(screen);
        // A mode of -1 with an empty list, page 1, a LayoutRelative and layout params makes the
        // task add the shop view to that layout.
        new ShopListLoadTask(screen, new ActionItem(), -1, new ArrayList(), 1, null, box,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
        AppRunner.waitFor(() -> box.getChildCount() == 1);
        assertTrue(box.getChildAt(0) instanceof WeShopAroundView);

        // the next page with the server gone: the user is told, and the load is over
        server.stop();
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRunner.waitFor(() -> screen.getString(R.string.FailNetWork)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The loading flag is cleared after the failure; if it stayed set, later scrolls could not
        // start another load.
        assertFalse(WeShopAroundView.isLoading(view));
        // a page the server refuses ends the load too
        WeShopAroundView.setLoading(view, true);
        // A result whose StatusInfo.Success is false shows its Message in a dialog.
        WeShopAroundView.setShopResult(view, new ShopListResult(new JSONObject("{\"StatusInfo\": {\"Success\": false, \"Message\": \"Busy\"}}")));
        WeShopAroundView.notifyShopsLoaded(view);
        AppRunner.waitFor(() -> "Busy".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(WeShopAroundView.isLoading(view));

        // with no network a shop's page says so
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppRunner.waitFor(() -> screen.getString(R.string.qzone_msg_none_network)
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void touchesOnTheShopHomeFoldTheEmptySearchFieldWithNoViewFocused() throws Exception {
        BaseActivity shop = next(tap(start(), "WeShop"));
        WeShopShopHomeView view = (WeShopShopHomeView) shop.contentLayout.getChildAt(0);
        AdapterView list = WeShopShopHomeView.getItemListView(view);
        AppRunner.waitFor(() -> rows(list) > 0);
        View header = view.findViewById(R.id.weshop_shop_home_header);
        // One ACTION_DOWN event at (0, 0) is sent down all three touch paths.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // the screen's own handler, then the header's and the list's listeners
        view.dispatchTouchEvent(down);
        shadowOf(header).getOnTouchListener().onTouch(header, down);
        shadowOf(list).getOnTouchListener().onTouch(list, down);
        // The search field was empty, so these touches make it not focusable, folding it away.
        assertFalse(WeShopShopHomeView.getSearchEdit(view).isFocusable());
    }

    @Test
    public void friendDynamicsListTheServersEntries() throws Exception {
        BaseActivity screen = next(tap(start(), "Friends"));
        ListView list = WeShopFriendDynamicView.getListView((WeShopFriendDynamicView) screen.contentLayout.getChildAt(0));
        // No wait is needed here, because the entries are in the adapter by the time next() has
        // built the screen.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Anna", text(list.getAdapter().getView(0, null, list), R.id.friend_dynamic_name));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Tea House on River Road.", text(second, R.id.friend_dynamic_content));
        // The count field shows the entry's count as plain text.
        assertEquals("7", text(second, R.id.friend_dynamic_count));
    }

    @Test
    public void theMenusMessagesEntryListsTheServersMessages() throws Exception {
        BaseActivity shop = next(tap(start(), "WeShop"));
        shop.findViewById(R.id.menu_button).performClick();
        // The menu is not inside the content layout; it is the last child of the content layout's
        // parent.
        ViewGroup column = (ViewGroup) shop.contentLayout.getParent();
        // That last child holds the menu's GridView as its first child.
        GridView entries = (GridView) ((ViewGroup) column.getChildAt(column.getChildCount() - 1)).getChildAt(0);
        // home, messages, more, quit
        entries.getAdapter().getView(1, null, entries).performClick();
        BaseActivity screen = next(shop);
        ListView list = WeShopMessageHistroyListView.getListView((WeShopMessageHistroyListView) screen.contentLayout.getChildAt(0));
        // The message list gets its adapter only after its load, so the test waits for it before
        // counting.
        AppRunner.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // Each row uses the two platform text fields, with the message in text1 and its time in
        // text2.
        assertEquals("Green Grocer: Your order has been sent.", text(list.getAdapter().getView(0, null, list), android.R.id.text1));
        assertEquals("2026-11-28 10:00", text(list.getAdapter().getView(2, null, list), android.R.id.text2));
    }

    @Test
    public void theFinishScreensMessageToTheSellerIsSentFromItsBox() throws Exception {
        start();
        ActionItem finish = new ActionItem();
        // Action type 200003 selects the finish screen, which is built here directly from an
        // intent rather than reached by taps.
        finish.actionType = 200003;
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseActivity.class).putExtra("ActionItem", finish).putExtra("buyok", true).putExtra("toUID", "7")).setup().get();
        screen.findViewById(R.id.finish_seller).performClick();
        ViewGroup messages = (ViewGroup) next(screen).contentLayout.getChildAt(0);
        // The message screen's second child is the send box, and the box's second child is its
        // send button.
        MySendMessage box = (MySendMessage) messages.getChildAt(1);
        MySendMessage.getInputView(box).setText("Is it on its way?");
        box.getChildAt(1).performClick();
        // The box clears its input once the send is done, so the test waits for an empty input
        // before it reads the toast.
        AppRunner.waitFor(() -> MySendMessage.getInputView(box).length() == 0);
        assertEquals("Sent to user 7: Is it on its way?", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGoodsPicturesOpenInTheAlbum() throws Exception {
        WeShopDetailPageView detail = apple();
        detail.findViewById(R.id.weshop_detail_pictures).performClick();
        BaseActivity screen = next(WeShopDetailPageView.getActivity(detail));
        WeShopPicturesView album = (WeShopPicturesView) screen.contentLayout.getChildAt(0);
        // The album lists one child per picture of the good, and the apple has two.
        assertEquals(2, WeShopPicturesView.getPictureList(album).getChildCount());
    }

    @Test
    public void aGoodsDetailsCommentTabShowsTheLatestCommentsAndPostsRepliesAndDeletes() throws Exception {
        WeShopDetailPageView view = apple();
        ListView list = WeShopDetailPageView.getCommentList(view);
        // The comment list shows three comments; posting a new one keeps the count at 3, so the
        // oldest one leaves the list.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        ((ViewGroup) view.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        assertEquals("Tasty (1)", ((Comment) list.getAdapter().getItem(0)).content);

        // a reply to the first comment's author, which shows first and is on the server
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
        EditText input = WeShopDetailPageView.getCommentInput(view);
        assertEquals("@buyer1:", input.getText().toString());
        input.append(" agreed");
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
        AppRunner.waitFor(() -> "@buyer1: agreed".equals(((Comment) list.getAdapter().getItem(0)).content));
        // The reply shows first and the count stays at 3, because the list keeps only the latest
        // comments.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("", input.getText().toString());
        assertTrue(comments(view).contains("@buyer1: agreed"));

        // deleting it (its own) removes it on the server, and the row fades out of the list
        AppRunner.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getChildCount() > 0;
        });
        // The tv_reply view deletes the row's comment, which this account may do because it posted
        // the reply.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reply).performClick();
        // The row fades out before the adapter drops it, so the looper must run the fade for the
        // count to reach 2.
        AppRunner.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getCount() == 2;
        });
        assertFalse(comments(view).contains("@buyer1: agreed"));
    }

    @Test
    public void theUsersOldestCommentOutOfViewIsDeletedFromTheList() throws Exception {
        WeShopDetailPageView view = apple();
        ListView list = WeShopDetailPageView.getCommentList(view);
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        EditText input = WeShopDetailPageView.getCommentInput(view);
        // Each comment is posted and shown first before the next is sent, so their order is Fresh,
        // Sweet, Crisp.
        for (String text : new String[] {"Crisp", "Sweet", "Fresh"}) {
            input.setText(text);
            ((ViewGroup) input.getParent()).getChildAt(1).performClick();
            AppRunner.waitFor(() -> text.equals(((Comment) list.getAdapter().getItem(0)).content));
        }
        AppRunner.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getChildCount() > 0;
        });
        // the third row, the first comment, is below the rows on screen
        assertTrue(list.getLastVisiblePosition() < 2);
        list.getAdapter().getView(2, null, list).findViewById(R.id.tv_reply).performClick();
        AppRunner.waitFor(() -> list.getAdapter().getCount() == 2);
        assertFalse(comments(view).contains("Crisp"));
    }

    /** The goods' comments as the server holds them. */
    private String comments(WeShopDetailPageView view) throws Exception {
        // A page size of 50 gets every comment of shop 101 in one response; the common params
        // carry the same account as the app's requests.
        return String.valueOf(HttpClient.fetchString(view.getContext(), server.url() + "/weshop/item/WsCommentList.ashx?Type=221&ShopID=101"
                + "&Page=1&PageSize=50" + UrlBuilder.getCommonParams(view.getContext()), 0, false, false));
    }

    @Test
    public void theGoodsPicturesScrollByThemselvesAndATapOpensThemInTheAlbum() throws Exception {
        WeShopDetailPageView view = apple();
        AdapterView gallery = WeShopDetailPageView.getGallery(view);
        // The gallery starts on the first picture and moves on without any input.
        assertEquals(0, gallery.getSelectedItemPosition());
        AppRunner.waitFor(() -> gallery.getSelectedItemPosition() == 1);
        // The item click passes a null view; position and id 1 open the second picture.
        gallery.performItemClick(null, 1, 1);
        Intent album = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(1, album.getIntExtra("position", 0));
        // The album gets every picture's path and the tapped position, so it opens on that
        // picture.
        assertEquals("/images/splash.png", album.getStringArrayExtra("piclist")[1]);

        // a picture a buyer posted opens the buyer's page
        AdapterView buyers = (AdapterView) view.findViewById(R.id.weshop_detail_user_pictures);
        // A buyer's picture opens that buyer's page, and the buyer's id is given in actionParam.
        buyers.getAdapter().getView(0, null, buyers).performClick();
        BaseActivity buyer = next(WeShopDetailPageView.getActivity(view));
        assertEquals("&hpUid=101", buyer.actionItem.actionParam);
        assertTrue(buyer.contentLayout.getChildAt(0) instanceof PersonDetailPageView);
    }

    @Test
    public void buyNowOrdersTheChosenCountOnceLoggedInAndTheShopsLinksOpenTheirPages() throws Exception {
        WeShopDetailPageView view = apple();
        BaseActivity screen = WeShopDetailPageView.getActivity(view);
        View buyNow = view.findViewById(R.id.weshop_detail_buy_now);
        // the first tap opens the options: green, small, three of them
        buyNow.performClick();
        AppRunner.waitFor(() -> !WeShopDetailPageView.isCollapsed(view));
        WeShopDetailPageView.getFirstSpecViews(view)[1].performClick();
        WeShopDetailPageView.getSecondSpecViews(view)[0].performClick();
        MyRange.getEditText(WeShopDetailPageView.getCountPicker(view)).setText("3");
        String login = UrlBuilder.loginString;
        // An empty loginString makes buy now send the user to LoginActivity instead of ordering.
        UrlBuilder.loginString = "";
        buyNow.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The saved value is restored so that the next tap places the order.
        UrlBuilder.loginString = login;
        buyNow.performClick();
        BaseActivity order = next(screen);
        // The order screen loads its fields afterwards, and it shows the chosen count and the
        // chosen options in the goods name.
        AppRunner.waitFor(() -> "3".equals(text(order.contentLayout, R.id.order_count)));
        assertEquals("Apple (Green, Small)", text(order.contentLayout, R.id.order_goods_name));

        view.findViewById(R.id.weshop_detail_contact).performClick();
        PersonDetailPageView contact = (PersonDetailPageView) next(screen).contentLayout.getChildAt(0);
        // The contact's page arrives as HTML through loadDataWithBaseURL, so the test waits until
        // some data has been loaded.
        AppRunner.waitFor(() -> shadowOf(contact.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(contact.webView).getLastLoadDataWithBaseURL().data.contains("Ben Wu"));
        view.findViewById(R.id.weshop_detail_shop_page).performClick();
        assertEquals("/html/index.html", next(screen).actionItem.url);
        // The page's popup shows actions, and action1 opens a screen of type 221.
        screen.popupWindow.getContentView().findViewById(R.id.weshop_detail_action1).performClick();
        assertEquals(221, next(screen).actionItem.type);
    }

    /** Whether the server has the goods detail's shop among the account's favourites. */
    private boolean favorited(WeShopDetailPageView view) throws Exception {
        // The check is a plain substring match, so it holds only while the server writes the field
        // with no space after the colon.
        return String.valueOf(HttpClient.fetchString(view.getContext(), server.url() + "/weshop/item/WsItemDetails.ashx?ItemID=101"
                + UrlBuilder.getCommonParams(view.getContext()), 0, false, false)).contains("\"Favorited\":true");
    }

    /** The apple's detail, opened from the shop home. */
    private WeShopDetailPageView apple() throws Exception {
        BaseActivity shop = next(tap(start(), "WeShop"));
        WeShopShopHomeView home = (WeShopShopHomeView) shop.contentLayout.getChildAt(0);
        AdapterView list = WeShopShopHomeView.getItemListView(home);
        AppRunner.waitFor(() -> rows(list) > 0);
        // The first cell of row 0 is the apple, as the shop-home test shows.
        list.getAdapter().getView(0, null, list).findViewById(R.id.weshop_shop_home_layout_id_first).performClick();
        BaseActivity detail = next(shop);
        return (WeShopDetailPageView) detail.contentLayout.getChildAt(0);
    }

    /** The home screen of the app started on the server. */
    private Activity start() throws Exception {
        Activity home = AppRunner.launch().get();
        // The home screen is used only once its main UI is visible, which keeps tap() from reading
        // an empty grid.
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Taps the home cell with the name. */
    private static Activity tap(Activity home, String name) {
        // Each cell is built anew through getView, so a cell is found even if the grid has not
        // laid it out.
        GridView grid = (GridView) home.findViewById(R.id.mainui_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            // Every cell with that name is clicked; a name that matches no cell clicks nothing,
            // and the next() that follows then finds no started intent.
            if (name.equals(text(cell, R.id.mainitem_name))) {
                cell.performClick();
            }
        }
        return home;
    }

    /** The screen the activity starts next (once its task has loaded). */
    static BaseActivity next(Activity activity) throws Exception {
        // A one-slot array lets the lambda keep the intent it finds, since a lambda cannot assign
        // a local variable.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity takes the intent out of the shadow's queue, so each call to
        // next() returns a different screen.
        AppRunner.waitFor(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Every started intent is built as a BaseActivity, and setup() takes it through create,
        // start and resume before it is returned.
        return Robolectric.buildActivity(BaseActivity.class, intent[0]).setup().get();
    }

    private static int rows(AdapterView list) {
        // A ListView with footers wraps its adapter, and the wrapped count includes the footers;
        // for example, 10 rows with one footer give a count of 11 and 10 rows. The cast means list
        // must be a ListView.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - ((android.widget.ListView) list).getFooterViewsCount();
    }

    static String text(View view, int id) {
        // A view with no match for the id makes this throw, so it is only used for fields the
        // screen is known to contain.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
