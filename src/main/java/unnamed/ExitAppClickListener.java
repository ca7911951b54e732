/*
 * Dialog button handler created by the HTML mode back button listener. It sets the activity's
 * result to OK, asks the application to exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.MyApplication;

final class ExitAppClickListener implements DialogInterface.OnClickListener {
	private BackButtonClickListener owner;
	
	ExitAppClickListener(BackButtonClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	owner.owner.owner.activity.setResult(Activity.RESULT_OK);
    	MyApplication.instance.exit();
        System.exit(0);
	}
}
