/*
 * Reports a failed logout: it shows a short toast with the logout-failure string, then dismisses
 * the progress dialog opened by LogoutClickListener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

final class LogoutFailureTask implements Runnable {

	private LogoutTask task;

	LogoutFailureTask(LogoutTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(
				this.task.listener.option.host.activity,
				this.task.listener.option.host.activity
						.getString(R.string.logoutfailure), Toast.LENGTH_SHORT)
				.show();
		OptionListActivity.getProgressDialog(this.task.listener.option.host.activity).dismiss();
	}
}
