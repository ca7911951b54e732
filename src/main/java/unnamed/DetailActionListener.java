/*
 * Launches one fixed action item through ActionLauncher from the detail page's host activity
 * whenever the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

public final class DetailActionListener
    implements View.OnClickListener
{

    public DetailActionListener(WeShopOrderDetailPage page, ActionItem item)
    {
        this.page = page;
        this.item = item;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(page), item, null);
    }

    private WeShopOrderDetailPage page;
    private ActionItem item;
}
