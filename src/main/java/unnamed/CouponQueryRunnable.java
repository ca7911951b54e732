package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Requeries the price for the selected count on a worker thread and posts the result to the UI.
 */
final class CouponQueryRunnable implements Runnable
{
    final ConfirmCouponClickListener confirmListener;

    CouponQueryRunnable(ConfirmCouponClickListener listener)
    {
        this.confirmListener = listener;
    }
    
    @Override
    public final void run()
    {
        
        try
        {
            // Uses the dialog's selected count, not buyCount, which is only updated once the
            // result succeeds.
            SubmitTaskResult localSubmitTaskResult = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(confirmListener.couponDialogListener.submitView),
                    WeShopOrderSubmitView.getBuyItem(confirmListener.couponDialogListener.submitView).shopId, WeShopOrderSubmitView.getSelectedCount(confirmListener.couponDialogListener.submitView),
                    WeShopOrderSubmitView.getReceiverId(confirmListener.couponDialogListener.submitView), WeShopOrderSubmitView.getBuyItem(confirmListener.couponDialogListener.submitView).skuId);

            WeShopOrderSubmitView.getHandler(confirmListener.couponDialogListener.submitView).post(new CouponResultRunnable(this, localSubmitTaskResult));
        }
        catch (Exception localException)
        {
            // On failure, nothing is posted and the changed flag remains set.
            localException.printStackTrace();
        }
    }
}
