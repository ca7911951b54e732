/*
 * Shows an error dialog for a failed detail load, with the exception's message. Retry leads to
 * RetryDialogListener and Finish to ErrorFinishListener, both reaching the view through this
 * task's HtmlLoadTask.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CommodityDetailPageView;

 final class ErrorDialogTask implements Runnable {
    final HtmlLoadTask task;
    private Exception error;

    ErrorDialogTask(HtmlLoadTask htmlLoadTask, Exception error) {
        this.task = htmlLoadTask;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getBaseActivity(this.task.view)).setIcon(R.drawable.icon_about).setTitle(R.string.AlertText).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryDialogListener(this)).setNegativeButton(R.string.Finish, new ErrorFinishListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
