package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Delegates the click to WeShopOrderSubmitView.handleClick.
 */
public final class OrderSubmitClickListener implements View.OnClickListener
{
    private WeShopOrderSubmitView submitView;
    
    public OrderSubmitClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View v)
    {
        
        WeShopOrderSubmitView.handleClick(submitView);
    }
}
