/*
 * Closes the dialog it is attached to when its button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Declines a download a page offers.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

    DownloadCancelListener(Object owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
