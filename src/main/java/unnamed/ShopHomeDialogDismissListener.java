/*
 * Dialog button listener that only dismisses the dialog; the view given to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class ShopHomeDialogDismissListener implements DialogInterface.OnClickListener {
    public ShopHomeDialogDismissListener(WeShopShopHomeView parentView) {}
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
