/*
 * Dialog button handler that just dismisses the dialog; the page passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

public final class DetailDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public DetailDismissListener(WeShopOrderDetailPage page)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
