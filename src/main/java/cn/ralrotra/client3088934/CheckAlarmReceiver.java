/*
 * Runs when the repeating alarm set by CheckNewService fires and decides whether to start a
 * NetworkCheckThread. Background notification must be on, the broadcast must carry an AppID extra
 * equal to this package, the network must be usable and the current hour must lie in the stored
 * starttime to endtime window; any failed check returns without work. The receiver stores the
 * context and a NotificationManager in its fields before handing itself and the context to the
 * thread.
 */
package cn.ralrotra.client3088934;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.NetworkCheckThread;

public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int requestCounter = 0;
	private Context context;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		ApiClient.logInfo("CheckNewService", "CheckAlarmReceiver:onReceive");
		this.notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE);
		if (sharedPreferences.getBoolean("bgnotification",context.getString(R.string.zhui_bgnotification).equals("1"))) {
			// 验证广播是否有效
			try {
				// A broadcast with no extras makes getExtras return null; the resulting exception
				// is caught and the broadcast ignored, as is a missing or foreign AppID.
				String appId = intent.getExtras().getString("AppID");
				if (appId == null) {
					ApiClient.logInfo("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
					return;
				}
				if (appId != null
						&& !appId.equals("cn.ralrotra.client3088934")) {
					ApiClient.logInfo("CheckNewService","CheckAlarmReceiver:Extras:AppID:"+ appId);
					return;
				}
			} catch (Exception e) {
				return;
			}
			int starttime = Integer.parseInt(sharedPreferences.getString("starttime", "7"));
			int endtime = Integer.parseInt(sharedPreferences.getString("endtime","20"));
			ApiClient.logInfo("CheckNewService", "starttime:" + starttime+ ",endtime" + endtime);
			int nowHour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			ConnectivityManager connManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
		    NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		    boolean networkUsable = false;
		    // Only Wi-Fi, or a mobile network with a known subtype that is not roaming, counts,
		    // and only while connected and while background data is allowed; any other network
		    // type stays unusable.
		    if (networkInfo != null && connManager.getBackgroundDataSetting()) {
		      int netType = networkInfo.getType();
		      int netSubtype = networkInfo.getSubtype();
		      if (netType == ConnectivityManager.TYPE_WIFI) {
		        networkUsable = networkInfo.isConnected();
		      } else if (netType == ConnectivityManager.TYPE_MOBILE
		          && netSubtype > 0
		          && !telephonyManager.isNetworkRoaming()) {
		        networkUsable = networkInfo.isConnected();
		      }
		    }
			if(!networkUsable)
			{
				ApiClient.logInfo("CheckNewService", "Network not connect");
				return;
			}
			// Both ends are inclusive, so the defaults 7 and 20 allow hours 7 through 20.
			if (nowHour >= starttime && nowHour <= endtime) {
				new NetworkCheckThread(this,context).start();
			} else {
				// 当前时间不在允许的时间范围,取消本次请求
				ApiClient.logInfo("CheckNewService", "Time error");
				return;
			}
		}
	}
}
