/*
 * Retry-button handler for the gallery's load-error dialog. It shows the gallery's loading dialog
 * again and reruns the gallery's load task on a new thread, leaving page and reload state as they
 * were.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

    private GalleryErrorDialogTask errorTask;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getLoadingDialog(this.errorTask.task.gallery).show();
        new Thread(CListGalleryView.getLoadTask(this.errorTask.task.gallery)).start();
    }

    ErrorDialogRetryListener(GalleryErrorDialogTask errorTask) {
        this.errorTask = errorTask;
    }

}
