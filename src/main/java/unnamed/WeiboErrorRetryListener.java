/*
 * Retry button of ErrorRetryDialogRunnable's dialog. It starts the detail view's load task on a
 * new thread and shows the loading dialog again while that task runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeiboDetailPageView;

final class WeiboErrorRetryListener implements DialogInterface.OnClickListener {
    WeiboErrorRetryListener(ErrorRetryDialogRunnable parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadTask(parent.owner.view)).start();
        WeiboDetailPageView.getLoadingDialog(parent.owner.view).show();
    }

    private ErrorRetryDialogRunnable parent;
}
