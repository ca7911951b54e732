/*
 * Shows the content-load failure dialog with the exception's message. Retry hands off to
 * RetryLoadListener to restart loading, and the exit button goes to LoadExitListener. The activity
 * field is readable by those listeners.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.main;

public final class LoadErrorRunnable implements Runnable {

    final main activity;
    private Exception error;

    public LoadErrorRunnable(main activity, Exception e) {
        this.activity = activity;
        error = e;
    }

    public final void run() {
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.error).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryLoadListener(this)).setNegativeButton(R.string.exit, new LoadExitListener(this)).show();
    }
}
