/*
 * Shows an alert dialog when run, with the exception's message and retry and close buttons. Both
 * button listeners reach the detail view through this runnable's owner controller. Any exception
 * thrown while building or showing the dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeiboDetailPageView;

final class ErrorRetryDialogRunnable implements Runnable {
    ErrorRetryDialogRunnable(WeiboDetailController controller, Exception exception) {
        this.owner = controller;
        this.error = exception;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getHostActivity(owner.view))
            .setIcon(R.drawable.dialog_alert_icon)
            .setTitle(R.string.dialog_title_notice)
            .setMessage(error.getMessage())
            .setPositiveButton(R.string.dialog_retry, new WeiboErrorRetryListener(this))
            .setNegativeButton(R.string.dialog_close, new WeiboErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Exception error;
    /**
     * Package-visible so both button listeners can reach the view through owner.view.
     */
    final WeiboDetailController owner;
}
