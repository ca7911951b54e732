/*
 * Launches the second action of the loaded detail result, so a result with at least two actions
 * must already be stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

public final class DetailSecondActionListener
    implements View.OnClickListener
{

    public DetailSecondActionListener(WeShopOrderDetailPage page)
    {
        this.page = page;
    }

    public final void onClick(View view)
    {
        ((ActionItem)WeShopOrderDetailPage.getDetailResult(page).actions.get(1)).confirmRequired = false;
        // confirmRequired is cleared on the stored item before launching, so it also stays false
        // for any later launch of that item.
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(page), (ActionItem)WeShopOrderDetailPage.getDetailResult(page).actions.get(1), null);
    }

    private WeShopOrderDetailPage page;
}
