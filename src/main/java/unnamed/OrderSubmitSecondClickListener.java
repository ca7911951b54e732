package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Delegates the click to WeShopOrderSubmitView.handleSecondClick.
 */
public final class OrderSubmitSecondClickListener implements View.OnClickListener
{
    
    private WeShopOrderSubmitView submitView;
    
    public OrderSubmitSecondClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View v)
    {

        WeShopOrderSubmitView.handleSecondClick(submitView);
    }

}
