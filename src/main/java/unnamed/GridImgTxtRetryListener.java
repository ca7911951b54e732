package unnamed;

import android.content.DialogInterface;

/**
 * The "retry" choice of a failed load: loads again through the view's reload callback.
 */
public final class GridImgTxtRetryListener implements DialogInterface.OnClickListener {

    private StateCallback callback;

    public GridImgTxtRetryListener(StateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onReload();
    }
}
