package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the failure dialog that CityLoadTask shows: the dialog closes.
 */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {

    /**
     * The task is not kept; this listener only dismisses the dialog.
     */
    CityErrorDialogListener(CityLoadTask owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
