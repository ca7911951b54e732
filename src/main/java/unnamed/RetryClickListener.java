/*
 * Retry button of the action error dialog: shows the view's progress dialog again and restarts the
 * view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ActionView;

final class RetryClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable parent;

    RetryClickListener(ErrorDialogRunnable runnable) {
        parent = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getProgressDialog(this.parent.parent.actionView).show();
        new Thread(ActionView.getLoadRunnable(this.parent.parent.actionView)).start();
    }
}
