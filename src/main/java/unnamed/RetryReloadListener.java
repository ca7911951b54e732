package unnamed;

import android.content.DialogInterface;

/**
 * The "retry" button of a failed load's dialog (the full list's, the image-text grid's): loads
 * again through the view's reload callback.
 */
public final class RetryReloadListener implements DialogInterface.OnClickListener {

    private StateCallback callback;

    public RetryReloadListener(StateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here; this only calls the view's reload callback.
        callback.onReload();
    }
}
