package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Closes the quantity dialog without applying the count.
 */
final class CouponCancelClickListener implements View.OnClickListener
{
    private CouponDialogClickListener couponDialogListener;

    CouponCancelClickListener(CouponDialogClickListener listener)
    {
        this.couponDialogListener = listener;
    }

    @Override
    public final void onClick(View v)
    {
        
        WeShopOrderSubmitView.getCountDialog(couponDialogListener.submitView).dismiss();
    }
}
