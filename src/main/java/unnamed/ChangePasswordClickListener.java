/*
 * Holds the two password fields and the owning view. On click it runs the password change request
 * on a new background thread, so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3088934.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final EditText oldPasswordField;
	final EditText newPasswordField;
	final ChangePasswordView owner;
	
	ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
		this.owner = owner;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}
	
	public final void onClick(View v) {
		(new Thread(new ChangePasswordRequest(this))).start();
	}
}
