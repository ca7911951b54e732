package unnamed;

import android.content.DialogInterface;

/**
 * Declines the notice; it shows again at the next start.
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener {

    UpdateCancelListener(UpdateDialogRunnable parent) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the parent is not kept and nothing is stored.
        dialog.dismiss();
    }
}
