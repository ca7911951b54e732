/*
 * Close-button handler for the gallery's load-error dialog; it finishes the activity hosting the
 * gallery that the failed GalleryLoadTask belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {

    private GalleryErrorDialogTask errorTask;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(this.errorTask.task.gallery).finish();
    }

    ErrorDialogCancelListener(GalleryErrorDialogTask errorTask) {
        this.errorTask = errorTask;
    }

}
