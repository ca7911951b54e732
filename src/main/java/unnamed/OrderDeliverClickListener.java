/*
 * Holds the order submit view it was built with and, on every click, has that view open its
 * delivery choice; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Delegates the click to WeShopOrderSubmitView.showDeliverDialog.
 */
public final class OrderDeliverClickListener implements View.OnClickListener
{
    
    private WeShopOrderSubmitView submitView;
    
    public OrderDeliverClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View v)
    {

        WeShopOrderSubmitView.showDeliverDialog(submitView);
    }

}
