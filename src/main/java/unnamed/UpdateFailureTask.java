package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread: no newer version; shows the server's message.
 */
final class UpdateFailureTask implements Runnable {

    private UpdateCheckTask task;
    private UpdateResponse response;

    UpdateFailureTask(UpdateCheckTask task, UpdateResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        // Shows the status message from the server as given, not a fixed string.
        Toast.makeText(task.option.host.activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}
