/*
 * Checks how new content becomes notifications: by polling the server from an alarm, by messages
 * that a PushServer sends to TuisongService, and by broadcasts. Each is posted only inside the
 * hours kept in the default preferences. Notifications are keyed by NewLastID, and their content
 * intents carry that push's extras, which lead to AlarmAlert and on to the pushed content. On
 * boot, a polling service starts only when a login is stored.
 */
package cn.ralrotra.client3088934;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.push.TuisongService;
import standin.PushServer;
import standin.StandInServer;
import unnamed.ActionItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private StandInServer server;
    private PushServer pushServer;
    /**
     * Kept so stop can destroy the service that holds the push server connection.
     */
    private ServiceController<TuisongService> tuisong;

    @Before
    public void allHours() {
        // Hours 0 to 23 let notifications through at any hour; noNotificationOutsideTheHours
        // narrows them.
        hours(0, 23);
    }

    @After
    public void stop() throws Exception {
        // Each resource is released only if the test started it.
        if (tuisong != null) {
            tuisong.destroy();
        }
        if (pushServer != null) {
            pushServer.stop();
        }
        if (server != null) {
            server.stop();
        }
    }

    private void hours(int start, int end) {
        // Hours are stored as strings in the app's default preferences file.
        app.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE).edit()
                .putString("starttime", String.valueOf(start)).putString("endtime", String.valueOf(end)).commit();
    }

    private Intent push(String content, long lastId, int zhuiId) {
        // The action ends with the app's zhui_send_push_name string, and the extras mirror the
        // fields of a push server message.
        return new Intent("android.cn.zhui.push" + app.getString(R.string.zhui_send_push_name)).putExtra("SCID", 101)
                .putExtra("NewLastID", lastId).putExtra("NewContent", content).putExtra("ZhuiType", 1).putExtra("ZhuiID", zhuiId);
    }

    @Test
    public void pollingAlarmShowsTheServersNewContent() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        // Background data is set on before the service is created.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setBackgroundDataSetting(true);
        // Creating CheckNewService schedules the alarm fired next.
        Robolectric.buildService(CheckNewService.class).create();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        AppRunner.waitFor(() -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New arrivals in the shop", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the next poll asks from the newest id on: nothing new, no second notification
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // No notification is expected, so there is nothing to wait for; the pause and idle let the
        // second poll finish first.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void messagesFromThePushServerAreBroadcastAndEachNotifiedWithItsOwnPush() throws Exception {
        pushServer = new PushServer(0).start();
        // The service reads the push server's address from the settings preferences, so it is
        // written before create.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("pushserver", pushServer.address()).commit();
        tuisong = Robolectric.buildService(TuisongService.class).create();
        // Messages are sent only after the service has connected, so none is lost.
        AppRunner.waitFor(() -> pushServer.clients() == 1);
        pushServer.send("{\"SCID\":101,\"SoftID\":3088934,\"NewLastID\":7,\"NewContent\":\"Hello\",\"ZhuiType\":1,\"ZhuiID\":9}");
        AppRunner.waitFor(() -> shadowOf(notifications).size() == 1);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getAction().startsWith("android.cn.zhui.push")));
        // The notification id is the message's NewLastID, 7.
        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // a second push has its own notification, and each opens its own push
        pushServer.send("{\"SCID\":101,\"SoftID\":3088934,\"NewLastID\":8,\"NewContent\":\"Again\",\"ZhuiType\":1,\"ZhuiID\":9}");
        AppRunner.waitFor(() -> shadowOf(notifications).size() == 2);
        // Each notification's saved intent carries its own NewLastID and content, so the second
        // push does not overwrite the first.
        for (long id : new long[] {7, 8}) {
            Intent tapped = shadowOf(shadowOf(notifications).getNotification((int) id).contentIntent).getSavedIntent();
            assertEquals(id, tapped.getLongExtra("NewLastID", 0));
            assertEquals(id == 7 ? "Hello" : "Again", tapped.getStringExtra("NewContent"));
        }
    }

    @Test
    public void noNotificationOutsideTheHours() {
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        // Start and end are both the hour twelve hours from now; at 09, for example, the window is
        // 21 to 21, which leaves out the current hour.
        hours((hour + 12) % 24, (hour + 12) % 24);
        app.sendBroadcast(push("Late news", 8, 9));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void alarmAlertOpensThePushedContent() throws Exception {
        server = new StandInServer(0, new File("stubs/standin")).start();
        AppRunner.useServer(server.url());
        // 301 is a content item of the stand-in's data
        app.sendBroadcast(push("Open me", 9, 301));
        // Idling delivers the broadcast; the notification's id is the lastId, 9.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(9).contentIntent).getSavedIntent();
        // Building AlarmAlert from the tapped intent shows the dialog with the pushed content.
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tapped).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open me", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] opened = new Intent[1];
        // Opening is asynchronous, so the started intent is polled and kept in an array the lambda
        // can write to.
        AppRunner.waitFor(() -> (opened[0] = shadowOf(alert).getNextStartedActivity()) != null);
        assertEquals(BaseActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(301, ((ActionItem) opened[0].getSerializableExtra("ActionItem")).actionId);
        // the content's page came with it
        assertTrue(opened[0].hasExtra("HtmlPageInfo"));
        assertTrue(alert.isFinishing());
    }

    @Test
    public void bootStartsThePollingServiceForALoggedInUser() {
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "abc").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("cn.ralrotra.client3088934.CheckNewService", started.getAction());
        assertEquals(app.getPackageName(), started.getPackage());
        // the service's requests carry the stored login
        assertEquals("abc", unnamed.UrlBuilder.loginString);
    }

    @Test
    public void bootWithAnEmptyStoredLoginStartsNoService() {
        // as read back from the preferences file: an empty string, not the literal itself
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", new String("")).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty stored login counts as none.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
