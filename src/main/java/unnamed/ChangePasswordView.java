/*
 * Builds the password change screen by inflating its layout into this RelativeLayout. It wires the
 * submit button to a listener that reads the old and new password fields, then sets the activity's
 * title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.ChangePasswordActivity;
import cn.ralrotra.client3088934.R;

public final class ChangePasswordView extends RelativeLayout {

	/**
	 * The request reaches the activity through this field to build its URL, post results and
	 * finish.
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.password_change, this);

        EditText editOldPSW = (EditText) findViewById(R.id.editOldPSW);
        EditText editNewPSW = (EditText) findViewById(R.id.editNewPSW);

        ((TextView) findViewById(R.id.btnLogin)).setOnClickListener(new ChangePasswordClickListener(this, activity, editOldPSW, editNewPSW));
									      
        activity.setTitleBar(getResources().getString(R.string.password_change), null);  
	}
}
