package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

/**
 * Shows an error dialog with retry and cancel; any error while building or showing the dialog is
 * only printed.
 */
final class ErrorRetryDialogRunnable implements Runnable {
    ErrorRetryDialogRunnable(WeiboDetailController controller, Exception exception) {
        this.owner = controller;
        this.error = exception;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getHostActivity(owner.view))
            .setIcon(2130837672)
            .setTitle(2131165224)
            .setMessage(error.getMessage())
            .setPositiveButton(2131165223, new ErrorDialogRetryListener2(this))
            .setNegativeButton(2131165225, new ErrorDialogCancelListener2(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Exception error;
    final WeiboDetailController owner;
}
