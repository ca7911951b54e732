package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGalleryView;

/**
 * Retry shows the loading dialog again and reruns the same load task.
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

    private GalleryErrorDialogTask dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getLoadingDialog(this.dialog.task.gallery).show();
        new Thread(CListGalleryView.getLoadTask(this.dialog.task.gallery)).start();
    }

    ErrorDialogRetryListener(GalleryErrorDialogTask dialog) {
        this.dialog = dialog;
    }

}
