/*
 * Shows the generic load-failed error in the content view's context; the exception it is given is
 * never shown to the user.
 */
package unnamed;

import cn.ralrotra.client3088934.R;

/**
 * Tells that a content page could not be loaded.
 */
final class LoadFailedRunnable implements Runnable {

    private LoadContentTask task;
    private Exception error;

    LoadFailedRunnable(LoadContentTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        ActionLauncher.showError(task.contentShowView.context, task.contentShowView.context.getString(R.string.load_data_failed), null);
    }
}
