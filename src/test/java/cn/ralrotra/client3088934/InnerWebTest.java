/*
 * Checks the inner web page opened from the "Tea house news" home cell. The test reads the URL the
 * WebView last loaded. It then asks the page's WebViewClient how it treats two URLs: an ordinary
 * server page and an "action:" link taken from the same HTML file the server serves. The action
 * link must be handled by the app and start an activity carrying the matching ActionItem.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import cn.ralrotra.client3088934.view.InnerWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.ActionItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InnerWebTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server starts before each test, and useServer points the app at it before the home
        // screen launches.
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theInnerPageLoadsTheServersPageAndItsActionLinkOpensTheAction() throws Exception {
        Activity home = AppRunner.launch().get();
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        AppRunner.tapHomeCell(home, "Tea house news");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // The BaseActivity's content layout holds the InnerWebView as its first child.
        WebView web = InnerWebView.getWebView((InnerWebView) activity.contentLayout.getChildAt(0));
        assertEquals(server.url() + "/html/inner.html", shadowOf(web).getLastLoadedUrl());
        // the page's own link loads in the web view, the action link opens the action
        String page = new String(java.nio.file.Files.readAllBytes(new File("stubs/standin/html/inner.html").toPath()));
        // The link is cut from the page source. indexOf of the text href="action: plus 6 skips the
        // six characters href=" so the link starts at "action:" and ends just before the text
        // ">See. The HTML escape &amp; is turned back into & to give the URL the WebView would
        // receive.
        String link = page.substring(page.indexOf("href=\"action:") + 6, page.indexOf("\">See")).replace("&amp;", "&");
        // false means the WebView loads the server page itself. true for the action link means the
        // client handled it, which here starts the activity read below.
        assertEquals(false, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/html/news.html"));
        assertEquals(true, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals("Goods", opened.name);
        assertEquals(5, opened.type);
        assertEquals("ListID=goods", opened.actionParam);
    }
}
