/*
 * Shows, through the view's handler, the error dialog for an action whose request threw. Its
 * message is the exception's message, Retry reissues the load through RetryClickListener, and Quit
 * finishes the activity. The runner and error are kept so those listeners can reach the view via
 * parent.parent.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.ActionView;

final class ErrorDialogRunnable implements Runnable {

    final ActionRunner parent;
    private Exception error;

    ErrorDialogRunnable(ActionRunner runner, Exception exception) {
        parent = runner;
        error = exception;
    }

    @Override
    public final void run() {
        // Exceptions while building or showing the dialog are swallowed; done is set either way.
        try {
            new AlertDialog.Builder(ActionView.getActivity(parent.actionView))
                    .setIcon(R.drawable.icon)
                    .setTitle(R.string.error)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new RetryClickListener(this))
                    .setNegativeButton(R.string.quit, new ErrorQuitClickListener(this))
                    .show();
            // Done is set as soon as show returns, not when the user picks a button.
            ActionView.setDone(this.parent.actionView, Boolean.valueOf(true));
        } catch (Exception e) {
            ActionView.setDone(this.parent.actionView, Boolean.valueOf(true));
        }
    }
}
