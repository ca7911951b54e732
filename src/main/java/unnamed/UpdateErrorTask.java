package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;

/**
 * Runs on the UI thread: the update check failed (network or answer); tells so.
 */
final class UpdateErrorTask implements Runnable {

    private UpdateCheckTask task;
    private Exception exception;

    UpdateErrorTask(UpdateCheckTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    public final void run() {
        // The exception is kept but not shown; every failure gives the same network message.
        Toast.makeText(task.option.host.activity, R.string.FailNetWork, Toast.LENGTH_SHORT).show();
    }
}
