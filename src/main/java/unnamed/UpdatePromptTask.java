/*
 * Shows the new-version dialog on the UI thread with the server's message; upgrade hands the
 * download address to DownloadConfirmListener, and cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;

/**
 * Runs on the UI thread: tells of the newer version and offers its download.
 */
final class UpdatePromptTask implements Runnable {

    private UpdateCheckTask task;
    private String message;
    private String downloadUrl;

    UpdatePromptTask(UpdateCheckTask task, String message, String downloadUrl) {
        this.task = task;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    public final void run() {
        // The option host's activity is the dialog's context, so it must still be running when
        // this task runs.
        new AlertDialog.Builder(task.option.host.activity).setIcon(R.drawable.icon).setTitle(R.string.newversion)
                .setMessage(message)
                .setPositiveButton(R.string.upgrade, new DownloadConfirmListener(this, downloadUrl))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
