/*
 * Completes a successful logout. It clears the app-wide login flag, returns result code 10099 to
 * the caller with the activity's fromUserInfo flag, shows a toast and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

final class LogoutSuccessTask implements Runnable {
	
	private LogoutTask task;

	LogoutSuccessTask(LogoutTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				this.task.listener.option.host.activity.fromUserInfo);
		this.task.listener.option.host.activity.setResult(10099, intent);
		Toast.makeText(this.task.listener.option.host.activity,
				task.listener.option.host.activity.getString(R.string.logoutsuccess),
				Toast.LENGTH_SHORT).show();
		this.task.listener.option.host.activity.finish();

		// The dialog is dismissed after finish(), which only schedules the close, so the dialog is
		// still attached when it is dismissed.
		OptionListActivity.getProgressDialog(this.task.listener.option.host.activity).dismiss();
	}
}
