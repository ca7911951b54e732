/*
 * Asks the server, off the UI thread, for the order's price at the newly chosen count. It sends
 * the shop id, the count, the receiver id and the sku id, then hands the answer to the UI thread.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class CountPriceQueryRunnable implements Runnable
{
    final CountConfirmClickListener confirmListener;

    CountPriceQueryRunnable(CountConfirmClickListener listener)
    {
        this.confirmListener = listener;
    }
    
    @Override
    public final void run()
    {
        
        try
        {
            // All arguments are read from the submit view at run time, so the count is the one
            // selected when the thread runs.
            SubmitTaskResult result = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(confirmListener.countDialogListener.submitView),
                    WeShopOrderSubmitView.getBuyItem(confirmListener.countDialogListener.submitView).shopId, WeShopOrderSubmitView.getSelectedCount(confirmListener.countDialogListener.submitView),
                    WeShopOrderSubmitView.getReceiverId(confirmListener.countDialogListener.submitView), WeShopOrderSubmitView.getBuyItem(confirmListener.countDialogListener.submitView).skuId);

            WeShopOrderSubmitView.getHandler(confirmListener.countDialogListener.submitView).post(new CountPriceResultRunnable(this, result));
        }
        catch (Exception e)
        {
            // On failure, the exception is only printed: no result is posted, and the shown price
            // and count stay as they were.
            e.printStackTrace();
        }
    }
}
