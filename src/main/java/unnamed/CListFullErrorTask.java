package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListFullView;

/**
 * Posted by {@link CListFullLoadTask} when the list could not be loaded at all: ends the load and
 * tells of the network failure, offering a retry.
 */
final class CListFullErrorTask implements Runnable {

    final CListFullLoadTask task;
    private Exception error;

    CListFullErrorTask(CListFullLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // The error is logged as text; a null error logs "null".
        ApiClient.logDebug("CListFullView", String.valueOf(error));
        // The load is ended before the dialog shows, whether or not the user then retries.
        CListFullView.completeLoad(task.view);
        // Retry reloads the same view; close only dismisses the dialog.
        new AlertDialog.Builder(CListFullView.getHostContext(task.view))
                .setIcon(R.drawable.dialog_alert_icon)
                .setTitle(R.string.error_alert_title)
                .setMessage(R.string.FailNetWork)
                .setPositiveButton(R.string.dialog_retry, new RetryReloadListener(new CListFullReloadListener(task.view)))
                .setNegativeButton(R.string.dialog_close, null).show();
    }
}
