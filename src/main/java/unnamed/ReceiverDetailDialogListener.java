package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the failure dialog that ReceiverDetailErrorRunnable shows: the dialog closes.
 */
final class ReceiverDetailDialogListener implements DialogInterface.OnClickListener {

    /**
     * The owner is not kept. The button only closes its own dialog.
     */
    ReceiverDetailDialogListener(ReceiverDetailErrorRunnable owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
