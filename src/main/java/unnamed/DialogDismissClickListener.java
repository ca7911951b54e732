/*
 * View click handler that dismisses the dialog given at construction; the submit view argument is
 * not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener
    implements View.OnClickListener
{

    public DialogDismissClickListener(WeShopOrderSubmitView view, Dialog dialog)
    {
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    private Dialog dialog;
}
