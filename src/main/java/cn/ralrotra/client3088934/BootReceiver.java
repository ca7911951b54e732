/*
 * Handles two kinds of broadcast. A push broadcast, whose action is "android.cn.zhui.push" plus
 * the zhui_send_push_name string, becomes a status-bar notification when background notification
 * is on and the current hour lies in the stored window; tapping it opens AlarmAlert with the
 * message fields as extras. A boot-completed or "cn.ralrotra.push.destroy" broadcast starts the
 * http or socket push service chosen by zhui_push_type for a logged-in user with background
 * notification on; otherwise it resets MyApplication.sessionManager.
 */
package cn.ralrotra.client3088934;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.PushMessage;
import unnamed.UrlBuilder;

/**
 * 处理推送的接收类
 */
public class BootReceiver extends BroadcastReceiver 
{
	private NotificationManager notificationManager;
	@Override
	public void onReceive(Context context, Intent intent) {
		ApiClient.logInfo("TuisongService","in BootReceivce");
		ApiClient.logInfo("TuisongService","android.cn.zhui.push" + context.getString(R.string.zhui_send_push_name));
		ApiClient.logInfo("TuisongService","intent.getAction() = " + intent.getAction());
		if (intent.getAction().equals("android.cn.zhui.push"
				+ context.getString(R.string.zhui_send_push_name))) {
			// Looked up on first use and kept in the field for later broadcasts handled by the
			// same instance.
			if (notificationManager == null) {
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings, so a non-numeric value makes parseInt throw out of
			// onReceive. Both ends are inclusive: with defaults 7 and 20, 20:59 passes and 21:00
			// does not, and a start later than the end matches no hour.
			int starttime = Integer.parseInt(sharedPreferences.getString(
					"starttime", "7"));
			int endtime = Integer.parseInt(sharedPreferences.getString(
					"endtime", "20"));
			boolean isVibrate = sharedPreferences
					.getBoolean("vibrate", false);
			int nowHour = Integer.parseInt(new SimpleDateFormat("HH")
					.format(new Date()));
			// If the bgnotification preference was never set, the zhui_bgnotification resource
			// decides, and only "1" enables it.
			if (nowHour >= starttime
					&& nowHour <= endtime
					&& sharedPreferences.getBoolean(
							"bgnotification",
							context.getString(R.string.zhui_bgnotification)
									.equals("1"))) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// 新建消息
					PushMessage pushMessage = new PushMessage();
					pushMessage.scid = bundle.getInt("SCID");
					pushMessage.softId = bundle.getInt("SoftID");
					pushMessage.newLastId = bundle.getLong("NewLastID");
					pushMessage.newContent = bundle.getString("NewContent");
					pushMessage.zhuiType = bundle.getInt("ZhuiType");
					pushMessage.zhuiId = bundle.getInt("ZhuiID");
					Notification notification = new Notification(
							R.drawable.icon36x36, context
									.getString(R.string.push_notification_ticker), System
									.currentTimeMillis());
					// DEFAULT_ALL adds vibration and lights to the sound that DEFAULT_SOUND alone
					// gives.
					if(isVibrate)
					{
						notification.defaults = Notification.DEFAULT_ALL;
					}
					else
					{
						notification.defaults=Notification.DEFAULT_SOUND;
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					Intent notificationIntent = new Intent(context,
							AlarmAlert.class);
					// 传递推送信息
					Bundle dataBundle = new Bundle();
					dataBundle.putInt("SCID", pushMessage.scid);
					dataBundle.putInt("SoftID", pushMessage.softId);
					dataBundle.putLong("NewLastID", pushMessage.newLastId);
					dataBundle.putString("NewContent", pushMessage.newContent);
					dataBundle.putInt("ZhuiType", pushMessage.zhuiType);
					dataBundle.putInt("ZhuiID", pushMessage.zhuiId);
					notificationIntent.putExtras(dataBundle);
					// NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
					// drops activities above an existing AlarmAlert.
					notificationIntent
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The message id cut to int is both the request code and the notification id,
					// so a repeat of the same id replaces the earlier notification and, through
					// FLAG_UPDATE_CURRENT, its extras. The cast keeps the low 32 bits, so ids 1
					// and 4294967297 collide.
					PendingIntent pendingIntent = PendingIntent
							.getActivity(
									context,
									(int) pushMessage.newLastId,
									notificationIntent,
									PendingIntent.FLAG_UPDATE_CURRENT);
					// recoverBuilder starts from the notification set up above and adds the title,
					// text and tap intent.
					notification = Notification.Builder.recoverBuilder(context, notification)
							.setContentTitle(context.getString(R.string.app_name))
							.setContentText(pushMessage.newContent).setContentIntent(pendingIntent).build();
					notificationManager.notify((int) pushMessage.newLastId,
							notification);
				}

			}
		}
		else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)|| intent.getAction().equals("cn.ralrotra.push.destroy")){
			ApiClient.logInfo("CheckNewService","program start");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE);
			SharedPreferences loginPreferences= context.getSharedPreferences("login", Context.MODE_PRIVATE);
			if (sharedPreferences
					.getBoolean(
							"bgnotification",
							context.getString(R.string.zhui_bgnotification)
									.equals("1"))) {
				String loginInfo = loginPreferences.getString("loginstr","");
				if(!loginInfo.equals("")){
					ApiClient.logInfo("CheckNewService","user has login");
					UrlBuilder.loginString = loginInfo;
					// Each service is started only when main.isServiceRunning reports it is not
					// already running.
					if(context.getString(R.string.zhui_push_type).equals("http")&&!main.isServiceRunning(context,"cn.ralrotra.client3088934.CheckNewService"))
					{
						context.startService(new Intent("cn.ralrotra.client3088934.CheckNewService").setPackage(context.getPackageName()));	
					}
					if(context.getString(R.string.zhui_push_type).equals("socket")&&!main.isServiceRunning(context,"cn.ralrotra.push.TuisongService"))
					{
							context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));	
					}
				}
				else{
					ApiClient.logInfo("CheckNewService","user has no login");
					MyApplication.sessionManager.reset();
				}
			} else {
				ApiClient.logInfo("CheckNewService","bgnotification is false");
				MyApplication.sessionManager.reset();
			}
		}
	}
}
