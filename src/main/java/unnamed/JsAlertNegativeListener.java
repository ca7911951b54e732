package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that shows a page's JavaScript alert.
 */
final class JsAlertNegativeListener implements DialogInterface.OnClickListener {

    /**
     * The client argument is not kept; pressing the button just dismisses.
     */
    JsAlertNegativeListener(FileChooserChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
