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

/**
 * Runs on each alarm from CheckNewService and starts a network check if the time window and
 * network allow it.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int requestCounter = 0;
	private Context context;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		this.notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE);
		if (sharedPreferences.getBoolean("bgnotification",context.getString(R.string.zhui_bgnotification).equals("1"))) {
			// 验证广播是否有效
			try {
				// Only broadcasts tagged with this package's AppID go on. Missing extras throw and
				// are dropped silently.
				String AppId = intent.getExtras().getString("AppID");
				if (AppId == null) {
					ApiClient.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
					return;
				}
				if (AppId != null
						&& !AppId.equals("cn.ralrotra.client3088934")) {
					ApiClient.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:"+ AppId);
					return;
				}
			} catch (Exception e) {
				return;
			}
			int starttime = Integer.parseInt(sharedPreferences.getString("starttime", "7"));
			int endtime = Integer.parseInt(sharedPreferences.getString("endtime","20"));
			ApiClient.log("CheckNewService", "starttime:" + starttime+ ",endtime" + endtime);
			int nowHour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			ConnectivityManager connManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
		    NetworkInfo ni = connManager.getActiveNetworkInfo();
		    boolean mobileNetworkState = false;
		    // Only Wi-Fi, or mobile data that is not roaming, counts, and only when background
		    // data is allowed.
		    if (ni != null && connManager.getBackgroundDataSetting()) {
		      int netType = ni.getType();
		      int netSubtype = ni.getSubtype();
		      if (netType == ConnectivityManager.TYPE_WIFI) {
		        mobileNetworkState = ni.isConnected();
		      } else if (netType == ConnectivityManager.TYPE_MOBILE
		          && netSubtype > 0
		          && !tm.isNetworkRoaming()) {
		        mobileNetworkState = ni.isConnected();
		      }
		    }
			if(!mobileNetworkState)
			{
				ApiClient.log("CheckNewService", "Network not connect");
				return;
			}
			// The window is inclusive whole hours, the same rule as in BootReceiver.
			if (nowHour >= starttime && nowHour <= endtime) {
				NetworkCheckThread networkCheckThread = new NetworkCheckThread(this,context);
				networkCheckThread.start();
			} else {
				// 当前时间不在允许的时间范围,取消本次请求
				ApiClient.log("CheckNewService", "Time error");
				return;
			}
		}
	}
}
