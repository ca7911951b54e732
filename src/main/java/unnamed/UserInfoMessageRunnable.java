/*
 * Shows the given message in a dialog titled with the error string. Its only OK button carries an
 * EmptyDialogClickListener built on the same activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;

/**
 * Tells the server's message on the user info screen (on the UI thread).
 */
public final class UserInfoMessageRunnable implements Runnable {

    private BaseActivity activity;
    private Object message;

    public UserInfoMessageRunnable(BaseActivity activity, Object message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // String.valueOf lets any object serve as the message; a null message shows as the text
        // "null".
        new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(String.valueOf(message))
                .setPositiveButton(android.R.string.ok, new EmptyDialogClickListener(activity)).show();
    }
}
