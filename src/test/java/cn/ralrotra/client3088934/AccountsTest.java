/*
 * Robolectric tests that drive the account, settings, update and exit paths against a local HTTP
 * server started on a free port. start() launches home and waits for its main UI; helpers then
 * chain screens by building each next activity from the intent the previous one started. Tests
 * share static state (MyApplication.isLoggedIn, UrlBuilder.loginString, the toast and dialog
 * shadows), which stopServer and explicit resets keep from leaking between tests. Every test calls
 * start() first, since stopServer and the helpers rely on its fields.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import unnamed.ActionItem;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.AccountCalls;
import standin.StandInServer;
import unnamed.HttpClient;
import unnamed.UrlBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Set by start() and, for options, by openOptions(); stopServer assumes start() ran.
     */
    private StandInServer server;
    private main home;
    private ActivityController<OptionListActivity> options;

    @After
    public void stopServer() {
        // isLoggedIn is static, so without this reset one test's login would carry into the next
        // test in the same JVM.
        MyApplication.isLoggedIn = false;
        server.stop();
    }

    @Test
    public void registeredUserLogsInAndTheOptionsShowThem() throws Exception {
        start();
        String user = registered("username");
        OptionListActivity list = openOptions();
        // Row 2 is the account row; before any login it shows the login string.
        assertEquals(list.getString(R.string.login), row(2).getText().toString());

        Activity login = login(user, registered("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Feeding RESULT_OK back to the option list and pausing and resuming it rebuilds the
        // account row with the new login state.
        loginReturned();
        assertEquals(list.getString(R.string.manage_account) + " (" + user + ")", row(2).getText().toString());
        row(2).performClick();
        assertEquals(list.getString(R.string.logged_in_as) + user,
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        start();
        openOptions();
        // With an empty password the login helper does not wait, and the checks below show nothing
        // was sent.
        Activity login = login(registered("username"), "");
        // an empty field sends nothing
        assertFalse(login.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        type(login, R.id.editPassword, "not-the-password");
        login.findViewById(R.id.btnLogin).performClick();
        // The refusal arrives asynchronously, so the test polls until the server's message appears
        // as a toast.
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newMobileNumberRegistersWithTheCodeSentToIt() throws Exception {
        start();
        GridView grid = (GridView) home.findViewById(R.id.mainui_grid);
        // cell() finds the home cell by its ActionItem name rather than by a fixed index.
        grid.getAdapter().getView(cell(grid, "Shop login"), null, grid).performClick();
        Activity screen = next(home);
        // the resend countdown is held: the test doesn't wait out its minute
        List<Runnable> held = new ArrayList<>();
        // Every AsyncTask executed from here on is only added to held and never run.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        type(screen, R.id.weshop_login_phone, "13800138000");
        screen.findViewById(R.id.weshop_login_send_code).performClick();
        // The send button is disabled as soon as it is clicked.
        assertFalse(screen.findViewById(R.id.weshop_login_send_code).isEnabled());
        // sentCode reads the code the server recorded for that number, so a non-null result means
        // the request reached it.
        AppRunner.waitFor(() -> AccountCalls.sentCode("13800138000") != null);

        type(screen, R.id.weshop_login_code, AccountCalls.sentCode("13800138000"));
        screen.findViewById(R.id.weshop_login_submit).performClick();
        AppRunner.waitFor(screen::isFinishing);
        assertEquals("Welcome, 13800138000", ShadowToast.getTextOfLatestToast());
        // After sign-in, MyApplication.currentUser holds the user JSON, whose UserName is the
        // mobile number.
        assertEquals("13800138000", ((JSONObject) MyApplication.currentUser).getString("UserName"));
    }

    @Test
    public void changedNameAndPasswordHoldOnTheServer() throws Exception {
        start();
        String user = registered("username");
        String password = registered("password");
        openOptions();
        login(user, password);
        loginReturned();
        row(2).performClick();
        // The positive button of the "logged in as" dialog opens account management; idling the
        // main looper runs the click's posted work before next() reads the started intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ManageAccountActivity manage = (ManageAccountActivity) next(options.get());

        // Account list positions used here: 0 rename, 1 change password, 2 login, 3 user info.
        Activity rename = openAccountItem(manage, 0);
        type(rename, R.id.editOldName, user);
        type(rename, R.id.editNewName, "alice");
        rename.findViewById(R.id.submitbtn).performClick();
        AppRunner.waitFor(rename::isFinishing);
        assertEquals("User name changed", ShadowToast.getTextOfLatestToast());

        Activity change = openAccountItem(manage, 1);
        type(change, R.id.editOldPSW, password);
        type(change, R.id.editNewPSW, "new-secret");
        change.findViewById(R.id.btnLogin).performClick();
        AppRunner.waitFor(change::isFinishing);

        Activity info = openAccountItem(manage, 3);
        // The user info screen loads from the server, so its text shows the new name only after
        // the fetch returns.
        AppRunner.waitFor(() -> UserInfoActivity.getInfoText((UserInfoActivity) info).getText().toString().contains("alice"));

        // Logging in as alice with the old password must be refused and the new one accepted,
        // which shows both changes reached the server.
        Activity oldLogin = loginFrom(manage, "alice", password);
        AppRunner.waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(oldLogin.isFinishing());
        Activity newLogin = loginFrom(manage, "alice", "new-secret");
        AppRunner.waitFor(newLogin::isFinishing);
    }

    @Test
    public void logoutClearsTheLogin() throws Exception {
        start();
        openOptions();
        login(registered("username"), registered("password"));
        loginReturned();
        // The login string is captured before logout so it can be sent to the server again
        // afterwards.
        String loginString = UrlBuilder.loginString;
        // Row 3 is logout; it asks for confirmation before sending anything.
        row(3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(options.get()::isFinishing);
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        assertEquals(10099, shadowOf(options.get()).getResultCode());
        assertFalse(MyApplication.isLoggedIn);
        // the server no longer takes the login
        JSONObject answer = HttpClient.get(home, server.url() + "/passport/UserInfo.ashx?loginstr=" + loginString, 0, false, false);
        assertFalse(answer.getJSONObject("StatusInfo").getBoolean("Success"));
        openOptions();
        assertEquals(home.getString(R.string.login), row(2).getText().toString());
    }

    @Test
    public void logoutThatCannotReachTheServerSaysItFailed() throws Exception {
        start();
        openOptions();
        login(registered("username"), registered("password"));
        loginReturned();
        // Points the app at loopback port 1, where no server listens, so the logout request fails.
        AppRunner.useServer("http://127.0.0.1:1");
        // Clearing earlier toasts means the wait below can only end on the logout's own message.
        ShadowToast.reset();
        row(3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.logoutfailure), ShadowToast.getTextOfLatestToast());
        // After the failure the progress dialog is dismissed and the option list stays open.
        assertFalse(OptionListActivity.getProgressDialog(options.get()).isShowing());
        assertFalse(options.get().isFinishing());
    }

    @Test
    public void eachSettingIsStoredWhereTheReceiversReadIt() throws Exception {
        start();
        openOptions();
        row(0).performClick();
        LocalSettingsActivity settings = (LocalSettingsActivity) next(options.get());
        // The package name plus "_preferences" is the default preference file that
        // PreferenceManager.getDefaultSharedPreferences reads.
        SharedPreferences stored = settings.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE);

        // Turning bgnotification off stops CheckNewService; the second click turns it back on and
        // stores true.
        click(settings, "bgnotification");
        assertFalse(stored.getBoolean("bgnotification", true));
        assertEquals(CheckNewService.class.getName(),
                shadowOf(settings.getApplication()).getNextStoppedService().getComponent().getClassName());
        click(settings, "bgnotification");
        assertTrue(stored.getBoolean("bgnotification", false));
        choose(settings, "starttime", 9);
        choose(settings, "endtime", 18);
        // Choice 0 of the interval list stores "3600000", one hour in milliseconds.
        choose(settings, "interval", 0);
        click(settings, "vibrate");
        assertEquals("9", stored.getString("starttime", ""));
        assertEquals("18", stored.getString("endtime", ""));
        assertEquals("3600000", stored.getString("interval", ""));
        assertTrue(stored.getBoolean("vibrate", false));

        // the polling service checks at the interval chosen
        Robolectric.buildService(CheckNewService.class).create();
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
        assertEquals(3600000, shadowOf(alarms).getNextScheduledAlarm().interval);
    }

    @Test
    public void updateCheckOffersTheServersNewerVersion() throws Exception {
        start();
        openOptions();
        // Reset so the wait below only sees the dialog that the update check opens.
        ShadowAlertDialog.reset();
        row(1).performClick();
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog names the server's version 2.1.0; its positive button opens the download URL
        // with ACTION_VIEW.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2.1.0"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(options.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "/download/client-2.1.0.apk", download.getDataString());
    }

    @Test
    public void exitClosesEveryScreen() throws Exception {
        start();
        openOptions();
        // Row 4 is exit, which finishes both the home screen and the option list.
        row(4).performClick();
        assertTrue(home.isFinishing());
        assertTrue(options.get().isFinishing());
    }

    private void start() throws Exception {
        // Port 0 lets the server pick a free port, and the app is pointed at the resulting url().
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        home = (main) AppRunner.launch().get();
        // The main UI turning visible marks the end of startup, after which registered() has
        // values to read.
        AppRunner.waitFor(() -> home.findViewById(R.id.mainui).getVisibility() == View.VISIBLE);
    }

    /** What the device's registration at the start stored. */
    private String registered(String key) {
        return home.getSharedPreferences("login", Context.MODE_PRIVATE).getString(key, "");
    }

    /** The home's last cell, "other services". */
    private OptionListActivity openOptions() {
        GridView grid = (GridView) home.findViewById(R.id.mainui_grid);
        // The last grid cell starts OptionListActivity; it is built here from that started intent.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        options = Robolectric.buildActivity(OptionListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return options.get();
    }

    private TextView row(int index) {
        // Rows are read as children of the option list's handler view, so indices follow the
        // on-screen order.
        return (TextView) ((ViewGroup) options.get().handler).getChildAt(index);
    }

    /** The account row, not logged in, opens the login: fills it in and sends it. */
    private Activity login(String user, String password) throws Exception {
        row(2).performClick();
        Activity login = next(options.get());
        type(login, R.id.editUsername, user);
        type(login, R.id.editPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        // With an empty password the screen sends nothing, so there is nothing to wait for.
        if (password.length() > 0) {
            // The wait ends either on success, when the screen finishes, or on refusal, when a
            // toast shows.
            AppRunner.waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        }
        return login;
    }

    /** The login's result back in the option list, which shows again. */
    private void loginReturned() {
        // receiveResult needs the original request intent so the result matches the request the
        // list made.
        Intent request = shadowOf(options.get()).getNextStartedActivityForResult().intent;
        shadowOf(options.get()).receiveResult(request, Activity.RESULT_OK, null);
        // Pausing and resuming makes the list redraw its rows with the new login state.
        options.pause().resume();
    }

    private Activity openAccountItem(ManageAccountActivity manage, int position) throws Exception {
        manage.accountListView.performItemClick(null, position, 0);
        return next(manage);
    }

    /** The screen the activity started last, built from its intent. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each call sees the next screen started
        // after the previous one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private Activity loginFrom(ManageAccountActivity manage, String user, String password) throws Exception {
        Activity login = openAccountItem(manage, 2);
        type(login, R.id.editUsername, user);
        type(login, R.id.editPassword, password);
        // Earlier toasts are cleared so the caller's wait reacts only to this login's answer.
        ShadowToast.reset();
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @SuppressWarnings("deprecation")
    private static void click(LocalSettingsActivity settings, String key) {
        // Performs the preference's click against the screen, as a user's tap would.
        settings.findPreference(key).performClick(settings.getPreferenceScreen());
    }

    /** Opens the list setting's choices and picks one, as a user does. */
    private static void choose(LocalSettingsActivity settings, String key, int index) throws Exception {
        click(settings, key);
        // the choices show, then one is tapped
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int cell(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((ActionItem) grid.getAdapter().getItem(i)).name)) {
                return i;
            }
        }
        // A missing name fails the test with the name in the message.
        throw new AssertionError("no home cell " + name);
    }
}
