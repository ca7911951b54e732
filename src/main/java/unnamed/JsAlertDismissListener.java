/*
 * Dialog button handler that does nothing except dismiss its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.MyWebChromeClient;

/**
 * Closes a page's alert dialog.
 */
public final class JsAlertDismissListener implements DialogInterface.OnClickListener {

    public JsAlertDismissListener(MyWebChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
