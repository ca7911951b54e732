/*
 * Dialog button handler that opens ManageAccountActivity from the host activity with the
 * "isExtends" extra set to true; the dialog and the button index are not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3088934.ManageAccountActivity;

final class OpenAccountClickListener implements DialogInterface.OnClickListener {
	
	private AccountOptionClickListener listener;

	OpenAccountClickListener(AccountOptionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.listener.host.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.listener.host.activity.startActivity(intent);
	}
}
