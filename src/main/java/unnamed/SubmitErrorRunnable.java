/*
 * Posted to the order view's handler when the server refuses an order, so the server's message is
 * shown on the UI thread; it reaches the view through the submitting task's listener.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class SubmitErrorRunnable implements Runnable {

    private SubmitOrderResult result;
    
    private SubmitOrderRunnable submitTask;
    
    SubmitErrorRunnable(SubmitOrderRunnable submitOrderRunnable, SubmitOrderResult result)
    {
        
        this.submitTask = submitOrderRunnable;
        this.result = result;
    }
    
    @Override
    public final void run()
    {
        
        WeShopOrderSubmitView.showMessage(submitTask.listener.submitView, WeShopOrderSubmitView.getActivity(submitTask.listener.submitView), result.status.message);
    }
}
