/*
 * Schedules periodic checks. When created with background notification on, it sets a repeating
 * wake-up alarm that broadcasts to CheckAlarmReceiver with the AppID extra that receiver requires,
 * and onDestroy cancels it. BootReceiver starts this service for the http push type.
 */
package cn.ralrotra.client3088934;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckNewBinder;

/**
 * 定时服务类
 */
public class CheckNewService extends Service {
	/**
	 * Six hours in milliseconds. It is static, so a value read from preferences becomes the
	 * default for later creations in the same process.
	 */
	private static long repeatInterval = 1000 * 60 * 60 * 6;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;
	private final IBinder binder = new CheckNewBinder(this);

	/**
	 * 获取绑定对象
	 */
	@Override
	public IBinder onBind(Intent intent) {
		ApiClient.logInfo("CheckNewService", "service onBind");
		return binder;
	}

	/**
	 * 服务创建
	 */
	@Override
	public void onCreate() {
		ApiClient.logInfo("CheckNewService", "service create");
		SharedPreferences sharedPreferences = getSharedPreferences("cn.ralrotra.client3088934_preferences", MODE_PRIVATE);
		if (sharedPreferences.getBoolean("bgnotification",getString(R.string.zhui_bgnotification).equals("1"))) {
			ApiClient.logInfo("CheckNewService", "startING");
			repeatInterval = Long.parseLong(sharedPreferences.getString("interval",String.valueOf(repeatInterval)));
			ApiClient.logInfo("CheckNewService", "interval:" + repeatInterval);
			Intent checkNewIntent = new Intent(this, CheckAlarmReceiver.class);
			checkNewIntent.putExtra("AppID", "cn.ralrotra.client3088934");
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			alarmIntent = PendingIntent.getBroadcast(this, 0, checkNewIntent,PendingIntent.FLAG_UPDATE_CURRENT);
			// Starting at the current elapsed time makes the first check fire at once. Request
			// code 0 with FLAG_UPDATE_CURRENT yields one PendingIntent, so recreating the service
			// replaces the alarm rather than adding another.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime(), repeatInterval, alarmIntent);
		} else {
			ApiClient.logInfo("CheckNewService", "service:bgnotification false");
		}
	}

	@Override
	public void onDestroy() {
		ApiClient.logInfo("CheckNewService", "onDestroy");
		if (alarmManager != null && alarmIntent != null) {
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}
}
