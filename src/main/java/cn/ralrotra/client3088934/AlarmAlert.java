/*
 * Shows a dialog for a push message when the notification posted by BootReceiver is tapped.
 * onCreate rebuilds a PushMessage from the six intent extras BootReceiver writes under the same
 * keys. The dialog's buttons hand that message to AlarmOpenListener or a cancel to
 * AlarmCancelListener. onResume and onPause start and stop a statistics session chosen by the
 * zhui_statistics_type string.
 */
package cn.ralrotra.client3088934;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmCancelListener;
import unnamed.AlarmOpenListener;
import unnamed.ApiClient;
import unnamed.PushMessage;

public class AlarmAlert extends Activity
{	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.sessionManager.register(this);
		//得到传递的推送信息
		Bundle bundle = this.getIntent().getExtras();
		PushMessage pushMessage = new PushMessage();
		pushMessage.scid        = bundle.getInt("SCID");
		pushMessage.softId      = bundle.getInt("SoftID");
		pushMessage.newLastId   = bundle.getLong("NewLastID");
		pushMessage.newContent  = bundle.getString("NewContent");
		pushMessage.zhuiType    = bundle.getInt("ZhuiType");
		pushMessage.zhuiId      = bundle.getInt("ZhuiID");
		ApiClient.logInfo("ZhuiDebug","Alam:PushType:"+0+":PushID"+0);
		new AlertDialog.Builder(this)
	    .setIcon(R.drawable.icon36x36)
		.setTitle(R.string.push_alert_title)
		.setMessage(pushMessage.newContent)
		.setPositiveButton(R.string.text_goto, new AlarmOpenListener(this,pushMessage))
		.setNegativeButton(R.string.text_cancel, new AlarmCancelListener(this))
		.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Value "1" uses NdAnalytics and "2" uses ApiClient sessions; any other value records
		// nothing, and onPause mirrors this choice.
		if(getString(R.string.zhui_statistics_type).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.zhui_statistics_type).equals("2"))
		{
			ApiClient.resumeSession(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.zhui_statistics_type).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.zhui_statistics_type).equals("2"))
		{
			ApiClient.pauseSession(this);
		}
	}
}
