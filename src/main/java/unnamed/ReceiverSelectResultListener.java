/*
 * Takes the result of the receiver screens and shows the chosen receiver on the order page. It
 * handles only request code 60234 with result 10002 or 10003, and only when the reply carries a
 * ReceiverInfo. It shows the receiver views, hides the add-receiver prompt and stores the receiver
 * id. A changed region id is stored first, and then a worker thread asks the server for new
 * prices.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class ReceiverSelectResultListener implements ActivityResultCallback
{
    final WeShopOrderSubmitView submitView;

    public ReceiverSelectResultListener(WeShopOrderSubmitView weShopOrderSubmitView)
    {
        submitView = weShopOrderSubmitView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        
        ReceiverInfo receiverInfo;
        if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
        {
            // data is read without a null check, so these result codes are expected to come with
            // an intent.
            receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null)
            {
                WeShopOrderSubmitView.getReceiverLayout(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getAddReceiverView(submitView).setVisibility(View.GONE);

                WeShopOrderSubmitView.getReceiverNameText(submitView).setText(receiverInfo.name);
                WeShopOrderSubmitView.getReceiverPhoneText(submitView).setText(receiverInfo.phone);
                WeShopOrderSubmitView.getReceiverAddressText(submitView).setText(receiverInfo.address);
                
                WeShopOrderSubmitView.setReceiverId(submitView, receiverInfo.id);
                
                // 收货地区变化时重新查询价格
                if ( WeShopOrderSubmitView.getRegionId(submitView) != receiverInfo.regionId)
                {
                    // Stored before the thread starts, so picking another receiver in the same
                    // region does not query again.
                    WeShopOrderSubmitView.setRegionId(submitView, receiverInfo.regionId);
                    new Thread(new ReceiverUpdateRunnable(this)).start();
                }
            }

        }
    }

}
