/*
 * Dialog button handler for the order submit view that just dismisses the clicked dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class OrderDismissListener
    implements DialogInterface.OnClickListener
{

    public OrderDismissListener(WeShopOrderSubmitView view)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
