package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" in the unknown payment result's dialog: the dialog closes, the payment stays open.
 */
final class PayCancelClickListener implements DialogInterface.OnClickListener {

    /**
     * The task is not kept; cancelling only closes the dialog.
     */
    PayCancelClickListener(PayCheckTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
