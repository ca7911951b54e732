package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

/**
 * Click listener that only dismisses the dialog; the view passed in is ignored.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopShopHomeView parentView) {}
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
