/*
 * Confirms exit from the web mode screen. It sets RESULT_OK on the activity, asks the application
 * to exit and then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    ExitConfirmListener(HtmlModeBackTouchListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
		listener.initializer.owner.activity
				.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
    }

    private HtmlModeBackTouchListener listener;
}
