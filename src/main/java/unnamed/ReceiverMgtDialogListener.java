package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the failure dialog that ReceiverMgtLoadTask shows: the dialog closes.
 */
final class ReceiverMgtDialogListener implements DialogInterface.OnClickListener {

    /**
     * The owner task is not kept; closing only needs the dialog that onClick receives.
     */
    ReceiverMgtDialogListener(ReceiverMgtLoadTask owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
