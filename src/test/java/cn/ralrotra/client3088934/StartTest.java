/*
 * Checks app start against a server. A normal launch shows the splash and then the configured
 * grid, and a start that fails offers a retry that loads once a server listens. A configured web
 * home replaces the grid. configuredActions reads the same data.json the server serves, so the
 * expected grid size follows that data.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;

    @After
    public void stopServer() {
        // Some tests start the server late or not at all, so it may still be null.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launcherShowsTheConfiguredHome() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        Activity activity = AppRunner.launch().get();
        assertTrue(activity instanceof main);
        AppRunner.waitFor(() -> activity.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);

        // the device registered itself on the way
        assertTrue(activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").length() > 0);
        // the configured splash is in, and stays over the home until its time is up
        assertNotNull(((ImageView) activity.findViewById(R.id.mainui_splash_image)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainui_splash).getVisibility());
        // The splash stays for its time; after 3000 milliseconds of looper time it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, activity.findViewById(R.id.mainui_splash).getVisibility());

        GridView actions = (GridView) activity.findViewById(R.id.mainui_grid);
        // the server's configured actions and the "other services" cell
        assertEquals(configuredActions() + 1, actions.getAdapter().getCount());
        View first = actions.getAdapter().getView(0, null, actions);
        assertEquals("News", ((TextView) first.findViewById(R.id.mainitem_name)).getText().toString());
        // The extra cell sits after the configured actions, at index configuredActions().
        View last = actions.getAdapter().getView(configuredActions(), null, actions);
        assertEquals(activity.getString(R.string.otherservice),
                ((TextView) last.findViewById(R.id.mainitem_name)).getText().toString());
        GridView groups = (GridView) activity.findViewById(R.id.mainui_groups);
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals("About us", groups.getAdapter().getItem(1).toString());
    }

    @Test
    public void loadErrorOffersRetryThatLoadsOnceTheServerIsUp() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a port nothing listens on, so the start's
        // requests fail.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AppRunner.useServer("http://127.0.0.1:" + port);
        long start = System.currentTimeMillis();
        Activity activity = AppRunner.launch().get();
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the failed registration releases the start: it doesn't wait its 10 seconds out
        assertTrue(System.currentTimeMillis() - start < 8000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The home stays hidden while the start has failed.
        assertEquals(View.GONE, activity.findViewById(R.id.mainui).getVisibility());

        // The server starts on that same port, so the retry reaches it.
        server = new StandInServer(port, new File("stubs/standin")).start();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> activity.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
        assertEquals(configuredActions() + 1, ((GridView) activity.findViewById(R.id.mainui_grid)).getAdapter().getCount());
    }

    @Test
    public void aWebHomeReplacesTheGridAndItsPageSwapsInTheImage() throws Exception {
        // the server's app, configured with a web home
        Path dir = Files.createTempDirectory("standin");
        Path from = new File("stubs/standin").toPath();
        // Files.walk lists each directory before its contents, so folders exist before files are
        // copied into them; REPLACE_EXISTING lets the walk's first entry, the folder itself, land
        // on the temp directory that already exists.
        for (Path p : (Iterable<Path>) Files.walk(from)::iterator) {
            Files.copy(p, dir.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        Path data = dir.resolve("data.json");
        // Sets HomeUrl to /html/index.html in the copy only, leaving stubs/standin untouched for
        // the other tests.
        Files.write(data, new String(Files.readAllBytes(data), "UTF-8").replace("\"HomeUrl\": \"\"", "\"HomeUrl\": \"/html/index.html\"").getBytes("UTF-8"));
        server = new StandInServer(0, dir.toFile()).start();
        AppRunner.useServer(server.url());
        Activity activity = AppRunner.launch().get();
        WebView web = (WebView) activity.findViewById(R.id.mainui_web);
        AppRunner.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/html/index.html", shadowOf(web).getLastLoadedUrl());
        // The page finish is sent by hand, since Robolectric's WebView loads nothing itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mainui).getVisibility());

        ((JavascriptInterface) shadowOf(web).getJavascriptInterface("zhuievent")).toggleVisibility("hide");
        // The script interface's change runs on the main thread, hence the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainui_image).getVisibility());
    }

    private static int configuredActions() throws Exception {
        // The number of actions under AppConfig in the data file.
        return new JSONObject(new String(Files.readAllBytes(new File("stubs/standin/data.json").toPath()), "UTF-8"))
                .getJSONObject("AppConfig").getJSONArray("Actions").length();
    }
}
