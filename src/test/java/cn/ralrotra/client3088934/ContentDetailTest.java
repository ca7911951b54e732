/*
 * Opens detail screens (plain content, commodity, person and weibo) from the home screen and
 * checks what they show from a local server started from the stubs directory. openFromHome taps a
 * named home cell, and openItem launches a built ActionItem. Both wait for the home screen to
 * start an activity, then build a BaseActivity from that intent. detailView returns the page each
 * screen shows, which the tests cast to the view type they expect. The server starts before each
 * test and stops after it, and every helper launches its own home screen.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;
import cn.ralrotra.client3088934.view.ContentShowView;
import cn.ralrotra.client3088934.view.PersonDetailPageView;
import cn.ralrotra.client3088934.view.WeiboDetailPageView;
import org.json.JSONObject;

import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {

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

    /** Opens the home screen's action of that name and the screen its task starts. */
    static BaseActivity openFromHome(String name) throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        GridView grid = (GridView) home.findViewById(R.id.mainui_grid);
        // Every cell is built fresh from the adapter and compared by its shown name. Every match
        // is clicked, because the loop does not stop at the first one.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) cell.findViewById(R.id.mainitem_name)).getText().toString())) {
                cell.performClick();
            }
        }
        // Waits until the click has started an activity, then builds that screen with setup so it
        // loads its content.
        AppRunner.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Opens an item of that content type and id the way the app does, from the home screen. */
    static BaseActivity openItem(int contentType, int id) throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        // The action is written as JSON with the given id and content type, the shape ActionItem
        // parses from server data.
        ActionItem item = new ActionItem(new JSONObject("{\"Name\": \"Item\", \"ActionType\": 10, \"ActionID\": " + id
                + ", \"ContentType\": " + contentType + "}"));
        ActionLauncher.launch(home, item, null);
        AppRunner.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static View detailView(BaseActivity screen) {
        // The detail page is the first child of the screen's content layout.
        return ((ViewGroup) screen.findViewById(R.id.content_layout)).getChildAt(0);
    }

    @Test
    public void contentOpensWithTheServersPageAndItsMenuChangesIt() throws Exception {
        BaseActivity screen = openFromHome("Spring opening");
        ContentShowView page = (ContentShowView) detailView(screen);
        assertEquals("Spring opening", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // The page is given to the WebView as data with a base URL, so the check reads the last
        // data loaded.
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("The new store opens on Saturday."));
        // The starting text zoom is 100.
        assertEquals(100, page.webView.getSettings().getTextZoom());

        RoboMenu menu = new RoboMenu(screen);
        // The menu is filled by onPrepareOptionsMenu, and the items are then clicked by index: 0
        // is text size and 1 is night mode.
        screen.onPrepareOptionsMenu(menu);
        // text size: large
        ((RoboMenuItem) menu.getItem(0)).click();
        // The choice at position 2 is the large size, which sets the zoom to 150.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(150, page.webView.getSettings().getTextZoom());
        // night mode: the page is loaded again from the server, in night colours
        ((RoboMenuItem) menu.getItem(1)).click();
        // Night mode reloads from the server, and the new data must carry the black background and
        // the same text.
        AppRunner.waitFor(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("background:#000000"));
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("The new store opens on Saturday."));
        // Once night mode is on, the item's title switches to the day-mode label.
        assertEquals(screen.getString(R.string.menu_day_mode), menu.getItem(1).getTitle().toString());
    }

    @Test
    public void shareOpensWithTheItemsTitleAndPicture() throws Exception {
        BaseActivity screen = openFromHome("Spring opening");
        ContentShowView page = (ContentShowView) detailView(screen);
        ViewGroup toolbar = (ViewGroup) page.toolbar;
        // The share control is the toolbar's last child.
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Spring opening", share.titleText.getText().toString());
        // The shared picture loads asynchronously, so the test waits for a drawable.
        AppRunner.waitFor(() -> share.image.getDrawable() != null);
    }

    @Test
    public void commodityShowsTheServersDetailAndSharesItsTitleAndPicture() throws Exception {
        BaseActivity screen = openItem(2, 601);
        CommodityDetailPageView page = (CommodityDetailPageView) detailView(screen);
        // The price is waited for because the detail arrives from the server after the screen
        // opens.
        AppRunner.waitFor(() -> "12.50".equals(CommodityDetailPageView.getPriceText(page).getText().toString()));
        assertEquals("Green tea", CommodityDetailPageView.getTitleText(page).getText().toString());
        assertEquals("15.00", CommodityDetailPageView.getOldPriceText(page).getText().toString());
        assertEquals("Buy now", CommodityDetailPageView.getPrimaryButtonText(page).getText().toString());
        // The tertiary button is hidden, and the gallery holds 2 pictures.
        assertEquals(View.GONE, CommodityDetailPageView.getTertiaryButton(page).getVisibility());
        assertEquals(2, CommodityDetailPageView.getGallery(page).getAdapter().getCount());
        assertEquals("Green tea", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        AppRunner.waitFor(() -> CommodityDetailPageView.getMainImage(page).getDrawable() != null);

        CommodityDetailPageView.getShareButton(page).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("Green tea", share.getStringExtra("Title"));
        assertEquals("/images/icon32x32.png", share.getStringExtra("ImageURL"));

        // a screen it opened ends asking for a reload: the detail loads again
        CommodityDetailPageView.getPriceText(page).setText("");
        shadowOf(screen).callOnActivityResult(60234, 2, null);
        AppRunner.waitFor(() -> "12.50".equals(CommodityDetailPageView.getPriceText(page).getText().toString()));
    }

    @Test
    public void personShowsTheServersPage() throws Exception {
        BaseActivity screen = openItem(301, 401);
        PersonDetailPageView page = (PersonDetailPageView) detailView(screen);
        AppRunner.waitFor(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("Tea taster and shop owner."));
        assertEquals("Ann Lee", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void weiboShowsThePostAndPagesItsLists() throws Exception {
        BaseActivity screen = openItem(3, 501);
        WeiboDetailPageView page = (WeiboDetailPageView) detailView(screen);
        assertEquals("We open on Saturday!", page.textView.getText().toString().trim());
        android.widget.ListAdapter comments = WeiboDetailPageView.getFirstListAdapter(page);
        // three comments and "load more"
        AppRunner.waitFor(() -> comments.getCount() == 4);
        ViewGroup list = (ViewGroup) WeiboDetailPageView.getDetailListView(page);
        // Row 3 is the "load more" row. After it, the two remaining comments replace it, 3 + 2 = 5
        // rows, with no further "load more".
        comments.getView(3, null, list).performClick();
        // the last two, and no more
        AppRunner.waitFor(() -> comments.getCount() == 5);
        assertTrue(comments.getItem(4) instanceof unnamed.WeiboEntry);
        // The second tab switches to another list, which the test expects to hold one entry.
        page.secondTab.performClick();
        AppRunner.waitFor(() -> WeiboDetailPageView.getSecondListAdapter(page).getCount() == 1
                && WeiboDetailPageView.getSecondListAdapter(page).getItem(0) instanceof unnamed.WeiboEntry);
    }
}
