/*
 * Runs one poll on its own thread. It reads the last content id seen from preferences and asks the
 * server's CheckNew endpoint for anything newer. When the server reports success with a higher id,
 * it stores that id and posts a notification whose tap opens AlarmAlert with the pushed fields as
 * extras. Any failure is only logged and leaves the stored id unchanged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

import cn.ralrotra.client3088934.AlarmAlert;
import cn.ralrotra.client3088934.CheckAlarmReceiver;
import cn.ralrotra.client3088934.R;

/**
 * One HTTP poll: asks the server for content newer than the last id seen and, when there is
 * some, stores its id and shows a notification that opens AlarmAlert.
 */
public final class NetworkCheckThread extends Thread {

    private CheckAlarmReceiver receiver;
    private Context context;

    public NetworkCheckThread(CheckAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public final void run() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE);
        // The default 0 makes the first poll ask for everything after id 0.
        long lastId = sharedPreferences.getLong("NewLastID", 0);
        // Bumped on every poll and used as the PendingIntent request code, so each notification
        // keeps its own intent and extras.
        CheckAlarmReceiver.requestCounter++;
        try {
            JSONObject json = HttpClient.get(context, UrlBuilder.getServerUrl(context, "") + "/push/CheckNew."
                    + UrlBuilder.extension + "?LastID=" + lastId + UrlBuilder.getCommonParams(context), 0, false, false);
            ActionResult status = new ActionResult(json.getJSONObject("StatusInfo"));
            // Example: with 40 stored, a reply of 40 or lower is treated as nothing new.
            if (!status.success || json.optLong("NewLastID") <= lastId) {
                ApiClient.logInfo("CheckNewService", "no new content: " + status.message);
                return;
            }
            PushMessage pushMessage = new PushMessage();
            pushMessage.scid = json.optInt("SCID");
            pushMessage.softId = json.optInt("SoftID");
            pushMessage.newLastId = json.optLong("NewLastID");
            pushMessage.newContent = json.optString("NewContent");
            pushMessage.zhuiType = json.optInt("ZhuiType");
            pushMessage.zhuiId = json.optInt("ZhuiID");
            // Saved before the notification is built, so the next poll asks only for content after
            // this id.
            sharedPreferences.edit().putLong("NewLastID", pushMessage.newLastId).commit();
            Intent intent = new Intent(context, AlarmAlert.class);
            intent.putExtra("SCID", pushMessage.scid);
            intent.putExtra("SoftID", pushMessage.softId);
            intent.putExtra("NewLastID", pushMessage.newLastId);
            intent.putExtra("NewContent", pushMessage.newContent);
            intent.putExtra("ZhuiType", pushMessage.zhuiType);
            intent.putExtra("ZhuiID", pushMessage.zhuiId);
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP
            // reuses an AlarmAlert that is already open.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, CheckAlarmReceiver.requestCounter,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.icon36x36)
                    .setTicker(context.getString(R.string.push_notification_ticker))
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(pushMessage.newContent)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setDefaults(sharedPreferences.getBoolean("vibrate", false) ? Notification.DEFAULT_ALL
                            : Notification.DEFAULT_SOUND)
                    .build();
            // The notification id is the new id cast to int, so each distinct id posts its own
            // notification instead of replacing the previous one.
            receiver.notificationManager.notify((int) pushMessage.newLastId, notification);
        } catch (Exception e) {
            // Any exception, including a missing StatusInfo, ends the poll here without storing
            // anything.
            ApiClient.logInfo("CheckNewService", "check failed: " + e);
        }
    }
}
