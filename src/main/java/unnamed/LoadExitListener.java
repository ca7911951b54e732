package unnamed;

import android.content.DialogInterface;

/**
 * Exit choice of the load error: closes the app.
 */
final class LoadExitListener implements DialogInterface.OnClickListener {

    private LoadErrorRunnable parent;

    LoadExitListener(LoadErrorRunnable loaderrorrunnable) {
        this.parent = loaderrorrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        parent.activity.finish();
    }
}
