/*
 * Handles the Retry button of the load error dialog. It shows the view's progress dialog again,
 * then starts the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class RetryDialogListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask task;

    RetryDialogListener(ErrorDialogTask errorDialogTask) {
        this.task = errorDialogTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getProgressDialog(this.task.task.view).show();
        new Thread(CommodityDetailPageView.getLoadTask(this.task.task.view)).start();
    }
}
