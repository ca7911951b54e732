/*
 * Starts the app in HTML mode and drives HtmlModeActivity's WebView through its Robolectric
 * shadow. Before each test the system property standin.mode is set to html before the server
 * starts. The home screen is launched, and the activity it starts is built from the intent it
 * sent. After each test the property is cleared and the server stopped. The tests cover the first
 * page and advert, link loading, toolbar navigation over a pushed history, dragging versus tapping
 * the toolbar handle, the file chooser's result, and the back key with no history.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

import java.io.File;
import java.time.Duration;

/**
 * The app in HTML mode: main reads a configuration in HTML mode and opens HtmlModeActivity, whose
 * web view is driven here the way the WebView itself would (pages don't render in Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {

    private StandInServer server;
    private Activity launcher;
    private HtmlModeActivity activity;
    private WebView webView;
    private String home;

    @Before
    public void startInHtmlMode() throws Exception {
        System.setProperty("standin.mode", "html");
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        launcher = AppRunner.launch().get();
        // peek leaves the intent queued, so the get below returns that same intent.
        AppRunner.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        activity = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The web view is set only after setup returns, so it is polled before being read.
        AppRunner.waitFor(() -> activity.webView != null);
        webView = activity.webView;
        // The first page is index.html under the server's html path.
        home = server.url() + "/html/index.html";
    }

    @After
    public void stopServer() {
        System.clearProperty("standin.mode");
        server.stop();
    }

    @Test
    public void firstPageShowsAfterTheAdvert() throws Exception {
        assertEquals(home, shadowOf(webView).getLastLoadedUrl());
        ImageView advert = (ImageView) activity.findViewById(R.id.adv_image);
        AppRunner.waitFor(() -> advert.getDrawable() != null);
        // Moving the main looper's clock forward 2000 ms runs the delayed work that hides the
        // advert's root layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, activity.findViewById(R.id.root_layout).getVisibility());
    }

    @Test
    public void linkLoadsTheNextPage() {
        String next = server.url() + "/html/news.html";
        // Returning true means the activity loads the link itself instead of leaving it to the
        // WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next));
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void toolbarGoesBackForwardHomeAndRefreshes() {
        // the pages visited enter the history, as the WebView records them
        shadowOf(webView).pushEntryToHistory(home);
        String next = server.url() + "/html/news.html";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next);
        shadowOf(webView).pushEntryToHistory(next);
        // Back and forward move through the history pushed above, so getUrl shows home, then next.
        activity.findViewById(R.id.backBut).performClick();
        assertEquals(home, webView.getUrl());
        activity.findViewById(R.id.advanceBut).performClick();
        assertEquals(next, webView.getUrl());
        activity.findViewById(R.id.refreshBut).performClick();
        // Refresh reloads the current page instead of loading it anew, so exactly one reload is
        // counted.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        activity.findViewById(R.id.homeBut).performClick();
        // Home loads the first page's URL again.
        assertEquals(home, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void draggingTheToolbarHandleMovesItAndOnlyATapShowsTheToolbar() {
        View toolbar = activity.findViewById(R.id.toolBar);
        // The toolbar starts hidden, so only the handle can show it.
        toolbar.setVisibility(View.GONE);
        View handle = activity.findViewById(R.id.shareBut);
        // A press, a move of 60 pixels down and a release count as a drag, which moves the handle
        // and leaves the toolbar hidden.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 160, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 160, 0));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.homeBut).getVisibility());
        // A press and release at the same point count as a tap, which shows the toolbar.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 160, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 160, 0));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() {
        Object[] picked = new Object[1];
        ValueCallback<Uri[]> page = value -> picked[0] = value;
        // The chooser is opened with no parameters, as the test needs only the callback.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, page, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for result with request code 1, which the activity uses to route
        // the result back to the page.
        assertEquals(1, chooser.requestCode);
        Uri file = Uri.parse("content://media/external/images/media/7");
        // The picked Uri reaches the page's callback as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertNotNull(picked[0]);
        assertArrayEquals(new Uri[] {file}, (Uri[]) picked[0]);
    }

    @Test
    public void backWithNoHistoryClosesTheApp() {
        // With no history to go back to, the back key finishes HtmlModeActivity and the launcher
        // that started it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(launcher.isFinishing());
    }
}
