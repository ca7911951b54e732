/*
 * Builds the login screen by inflating the login layout into this RelativeLayout. It passes the
 * username and password fields to a listener on the login button and sets the title bar to the
 * login string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.LoginActivity;
import cn.ralrotra.client3088934.R;

public final class LoginView extends RelativeLayout {
	
	/**
	 * The login request reaches the activity through this field to post results and finish it.
	 */
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);

        EditText username = (EditText) findViewById(R.id.editUsername);
        EditText password = (EditText) findViewById(R.id.editPassword);

        ((TextView) findViewById(R.id.btnLogin)).setOnClickListener(new LoginClickListener(this, activity, username, password));		       
			     
        activity.setTitleBar(getResources().getString(R.string.login), null);         
	}
}
