/*
 * Retry button of the load error dialog: marks the activity as loading, then starts its
 * content-load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.main;

final class RetryLoadListener implements DialogInterface.OnClickListener {

    private LoadErrorRunnable parent;

    RetryLoadListener(LoadErrorRunnable parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.log("loadContent Start 4");
        main.setLoading(this.parent.activity, true);
        new Thread(main.getLoadContentRunnable(this.parent.activity)).start();
    }
}
