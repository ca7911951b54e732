package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.OptionListActivity;
import cn.ralrotra.client3088934.R;

final class LogoutSuccessTask implements Runnable {
	
	private LogoutTask holder;

	LogoutSuccessTask(LogoutTask task) {
		this.holder = task;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				this.holder.holder.holder.host.activity.fromUserInfo);
		this.holder.holder.holder.host.activity.setResult(10099, intent);
		Toast.makeText(this.holder.holder.holder.host.activity,
				holder.holder.holder.host.activity.getString(R.string.logoutsuccess),
				Toast.LENGTH_SHORT).show();
		this.holder.holder.holder.host.activity.finish();

		OptionListActivity.getProgressDialog(this.holder.holder.holder.host.activity).dismiss();
	}
}
