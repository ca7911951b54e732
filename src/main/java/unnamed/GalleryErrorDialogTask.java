/*
 * Posted to the gallery's handler by GalleryLoadTask when loading throws. run shows an alert whose
 * message is the exception's message, with a retry button backed by ErrorDialogRetryListener and a
 * close button backed by ErrorDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListGalleryView;

final class GalleryErrorDialogTask implements Runnable {

    /**
     * Package-visible so both dialog listeners can reach the gallery through the task.
     */
    final GalleryLoadTask task;

    private Exception exception;

    GalleryErrorDialogTask(GalleryLoadTask task,
            Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(task.gallery)).setIcon(
                    R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title_notice).setMessage(
                    exception.getMessage()).setPositiveButton(R.string.dialog_retry,
                    new ErrorDialogRetryListener(this)).setNegativeButton(
                    R.string.dialog_close, new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
        }
    }

}
