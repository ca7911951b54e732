package unnamed;

import android.content.DialogInterface;

/**
 * The retry button of the full list's error dialog: runs the view's retry.
 */
final class CListFullErrorRetryListener implements DialogInterface.OnClickListener {

    private StateCallback retry;

    CListFullErrorRetryListener(StateCallback retry) {
        this.retry = retry;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        retry.onReload();
    }
}
