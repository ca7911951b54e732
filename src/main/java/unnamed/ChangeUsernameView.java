/*
 * Builds the username change screen by inflating its layout into this RelativeLayout. It hands the
 * old and new name fields to a click listener on the submit button, then sets the title bar text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.ChangeUsernameActivity;
import cn.ralrotra.client3088934.R;

public final class ChangeUsernameView extends RelativeLayout {
	
	/**
	 * Package-visible so the listener created below can reach the activity through this view.
	 */
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.profile_name_change, this);

        EditText editOldName = (EditText) findViewById(R.id.editOldName);
        EditText editNewName = (EditText) findViewById(R.id.editNewName);

        ((TextView) findViewById(R.id.submitbtn)).setOnClickListener(new ChangeUsernameClickListener(this, activity, editOldName, editNewName));
	 			      
        activity.setTitleBar(getResources().getString(R.string.username_change), null);           
	}
}
