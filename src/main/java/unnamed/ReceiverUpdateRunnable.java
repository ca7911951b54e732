/*
 * Asks the server, off the UI thread, for the order price with the shop, current count, receiver
 * id and SKU. It then posts an OrderSubmitUpdater carrying the result to the view's handler, so
 * the page is updated on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class ReceiverUpdateRunnable implements Runnable
{
    final ReceiverSelectResultListener listener;

    ReceiverUpdateRunnable(ReceiverSelectResultListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        
        SubmitTaskResult result;
        try
        {
            result = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(listener.submitView),
                    WeShopOrderSubmitView.getBuyItem(listener.submitView).shopId, WeShopOrderSubmitView.getCurrentCount(listener.submitView),
                    WeShopOrderSubmitView.getReceiverId(listener.submitView), WeShopOrderSubmitView.getBuyItem(listener.submitView).skuId);
            // Posted instead of applied here, since Android views may only be changed from the UI
            // thread.
            WeShopOrderSubmitView.getHandler(listener.submitView).post(new OrderSubmitUpdater(this, result));
        }
        catch (Exception e)
        {
            // Failure is only logged, so the old price stays on screen; the region is forgotten, so
            // choosing the receiver again asks again.
            e.printStackTrace();
            WeShopOrderSubmitView.setRegionId(listener.submitView, 0);
        }
        
    }
}
