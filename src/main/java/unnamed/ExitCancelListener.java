package unnamed;

import android.content.DialogInterface;

/**
 * Exit question answered no: the dialog closes and the page stays.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {

    /**
     * The touch listener is not kept, because answering no needs nothing from it.
     */
    ExitCancelListener(HtmlModeBackTouchListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
