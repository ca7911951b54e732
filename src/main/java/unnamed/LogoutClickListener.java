package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	
	final LogoutHolder holder;

	LogoutClickListener(LogoutHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(holder.host.activity).show();

		new Thread(new LogoutTask(this)).start();
	}
}
