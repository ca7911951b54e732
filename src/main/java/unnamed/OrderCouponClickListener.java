/*
 * Click handler that passes the tap on to the submit view's static showCouponDialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Delegates the click to WeShopOrderSubmitView.showCouponDialog.
 */
public final class OrderCouponClickListener implements View.OnClickListener
{
    private WeShopOrderSubmitView submitView;
    
    public OrderCouponClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View v)
    {
        
        // The clicked View is unused; only the submit view given at construction is passed on.
        WeShopOrderSubmitView.showCouponDialog(submitView);
    }
}
