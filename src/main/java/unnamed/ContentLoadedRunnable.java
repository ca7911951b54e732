package unnamed;

/**
 * Shows a content page once it is loaded, or the server's message where it refused it.
 */
final class ContentLoadedRunnable implements Runnable {

    private LoadContentTask task;

    ContentLoadedRunnable(LoadContentTask task) {
        this.task = task;
    }

    public final void run() {
        ActionResult status = task.contentShowView.contentshowInfo.status;
        // On refusal only the error shows and showContent is not called.
        if (!status.success) {
            ActionLauncher.showError(task.contentShowView.context, status.message, status);
            return;
        }
        task.contentShowView.showContent();
    }
}
