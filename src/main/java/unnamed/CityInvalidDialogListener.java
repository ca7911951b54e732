package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the failure dialog that CityLoadTask shows: the dialog closes.
 */
final class CityInvalidDialogListener implements DialogInterface.OnClickListener {

    CityInvalidDialogListener(CityLoadTask owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
