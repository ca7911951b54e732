/*
 * Confirm handler for the logout dialog. It shows the option list's progress dialog, then runs
 * LogoutTask on a new thread so the network call does not block the caller.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	
	final LogoutOptionClickListener option;

	LogoutClickListener(LogoutOptionClickListener option) {
		this.option = option;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(option.host.activity).show();

		new Thread(new LogoutTask(this)).start();
	}
}
