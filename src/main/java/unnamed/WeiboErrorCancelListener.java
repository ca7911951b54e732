/*
 * Close button of ErrorRetryDialogRunnable's dialog. It finishes the detail view's host activity,
 * which it reaches through the runnable's owner controller.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

final class WeiboErrorCancelListener implements DialogInterface.OnClickListener {
    WeiboErrorCancelListener(ErrorRetryDialogRunnable parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getHostActivity(parent.owner.view).finish();
    }

    private ErrorRetryDialogRunnable parent;
}
