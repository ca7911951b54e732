package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

final class LogoutFailureTask implements Runnable {

	private LogoutTask holder;

	LogoutFailureTask(LogoutTask task) {
		this.holder = task;
	}

	@Override
	public final void run() {
		Toast.makeText(
				this.holder.holder.holder.host.activity,
				this.holder.holder.holder.host.activity
						.getString(R.string.logoutfailure), Toast.LENGTH_SHORT)
				.show();
		OptionListActivity.getProgressDialog(this.holder.holder.holder.host.activity).dismiss();
	}
}
