package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.view.CListGalleryView;

/**
 * Shows a retry/cancel dialog with the exception message on the UI thread.
 */
final class GalleryErrorDialogTask implements Runnable {

    final GalleryLoadTask task;

    private Exception exception;

    GalleryErrorDialogTask(GalleryLoadTask task,
            Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Dialog errors, such as a finishing activity, are ignored.
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(task.gallery)).setIcon(
                    2130837672).setTitle(2131165224).setMessage(
                    exception.getMessage()).setPositiveButton(2131165223,
                    new ErrorDialogRetryListener(this)).setNegativeButton(
                    2131165225, new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
        }
    }

}
