package unnamed;

import android.content.DialogInterface;

/**
 * Exit choice of the load error: closes the app.
 */
final class LoadExitListener implements DialogInterface.OnClickListener {

    private LoadErrorRunnable parent;

    LoadExitListener(LoadErrorRunnable parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Only the parent's activity is finished; other activities of the task remain.
        parent.activity.finish();
    }
}
