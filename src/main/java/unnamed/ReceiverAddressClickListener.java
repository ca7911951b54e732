/*
 * Handles a tap on the receiver area of the order page. When the order has no receiver, it starts
 * the receiver screen at once as a first, non-modify entry. Otherwise it loads the saved addresses
 * on a new thread before opening the list. The loading dialog is shown before either path, and
 * whichever path runs dismisses it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener
{
    /**
     * Package-visible so ReceiverAddressRunnable can reach the view.
     */
    final WeShopOrderSubmitView submitView;
    
    public ReceiverAddressClickListener(WeShopOrderSubmitView weShopOrderSubmitView)
    {
        this.submitView = weShopOrderSubmitView;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopOrderSubmitView.getLoadingDialog(submitView).show();
        if ( ! WeShopOrderSubmitView.getOrderInfo(submitView).hasReceiver)
        {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(submitView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(submitView).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getLoadingDialog(submitView).dismiss();
        }
        else
        {
            new Thread(new ReceiverAddressRunnable(this)).start();
        }
    }

}
