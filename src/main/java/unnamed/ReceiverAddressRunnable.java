/*
 * Runs on a worker thread to load the buyer's receiver addresses and open the receiver list screen
 * with them. The addresses and an action item of type 210 go into the intent. The intent is
 * started for result with request code 60234, the code that ReceiverSelectResultListener checks.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class ReceiverAddressRunnable implements Runnable
{
    private ReceiverAddressClickListener listener;

    ReceiverAddressRunnable(ReceiverAddressClickListener listener)
    {
        this.listener = listener;
    }
    
    
    @Override
    public final void run()
    {
        
        try
        {
            
            AddressInfo addressInfo = ApiClient.loadReceiverAddresses(WeShopOrderSubmitView.getActivity(listener.submitView));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(listener.submitView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", addressInfo);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(listener.submitView).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getLoadingDialog(listener.submitView).dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On failure the dialog is still dismissed, and no screen is opened.
            WeShopOrderSubmitView.getLoadingDialog(listener.submitView).dismiss();
        }
    }

}
