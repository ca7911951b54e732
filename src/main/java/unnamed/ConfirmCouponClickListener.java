package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Confirm: closes the dialog and requeries the price only if the count changed.
 */
final class ConfirmCouponClickListener implements View.OnClickListener
{
    final CouponDialogClickListener couponDialogListener;

    ConfirmCouponClickListener(CouponDialogClickListener couponDialogClickListener)
    {
        this.couponDialogListener = couponDialogClickListener;
    }
    
    @Override
    public final void onClick(View v)
    {
        
        WeShopOrderSubmitView.getCountDialog(couponDialogListener.submitView).dismiss();

        if (WeShopOrderSubmitView.isCountChanged(couponDialogListener.submitView))
        {
            // Requires a positive receiver id; with no receiver chosen, nothing is requeried and
            // the flag stays set.
            if (WeShopOrderSubmitView.getReceiverId(couponDialogListener.submitView) != 0
                    && WeShopOrderSubmitView.getReceiverId(couponDialogListener.submitView) > 0)
            {
                new Thread(new CouponQueryRunnable(this)).start();
            }
        }
    }
}
