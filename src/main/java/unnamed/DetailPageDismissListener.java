/*
 * Dialog button handler that only closes the dialog; the detail page passed to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

public final class DetailPageDismissListener
  implements DialogInterface.OnClickListener
{
    public DetailPageDismissListener(WeShopDetailPageView view)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
