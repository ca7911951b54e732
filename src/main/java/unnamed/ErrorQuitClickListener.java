/*
 * Quit button of the action error dialog: closes the activity that owns the action view, reached
 * through the error runnable and its runner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ActionView;

final class ErrorQuitClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable parent;

    ErrorQuitClickListener(ErrorDialogRunnable runnable) {
        this.parent = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getActivity(this.parent.parent.actionView).finish();
    }
}
