/*
 * Handles the Finish button of the load error dialog by finishing the base activity of the detail
 * view behind the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class ErrorFinishListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask task;

    ErrorFinishListener(ErrorDialogTask errorDialogTask) {
        this.task = errorDialogTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getBaseActivity(this.task.task.view).finish();
    }
}
