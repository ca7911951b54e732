package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the failure dialog that ReceiverDetailErrorDialog shows: the dialog closes.
 */
final class ReceiverDetailDialogListener implements DialogInterface.OnClickListener {

    ReceiverDetailDialogListener(ReceiverDetailErrorDialog owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
