/*
 * On click, trims the username and password fields and ignores the click if either is empty.
 * Otherwise it starts a background thread that runs the login request with the two trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3088934.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	private EditText usernameField;
	private EditText passwordField;
	final LoginView owner;
	
	LoginClickListener(LoginView owner, LoginActivity activity, EditText usernameField, EditText passwordField) {
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}
	
	public final void onClick(View v) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// A username or password made only of spaces trims to empty, so the click does nothing.
		if (username == null || password == null || username.equals("")
				|| password.equals("")) {
			return;
		}
		(new Thread(new LoginRequest(this, username, password))).start();
	}
}
