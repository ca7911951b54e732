package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

/**
 * Click listener that launches its stored action item through the host activity.
 */
public final class DetailOptionListener
    implements View.OnClickListener
{

    public DetailOptionListener(WeShopOrderDetailPage page, ActionItem item)
    {
        this.page = page;
        this.item = item;
    }

    public final void onClick(View view)
    {
        // Uses the same launch call as DetailActionListener.
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(page), item, null);
    }

    private WeShopOrderDetailPage page;
    private ActionItem item;
}
