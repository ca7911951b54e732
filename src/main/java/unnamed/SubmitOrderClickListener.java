/*
 * Starts order submission only when the order has a receiver: the loading dialog is shown and the
 * request runs on a new thread. Without a receiver, a fixed message is shown and nothing is sent.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener
{
    final WeShopOrderSubmitView submitView;

    public SubmitOrderClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View v)
    {
        
        if (WeShopOrderSubmitView.getOrderInfo(submitView).receiver != null)
        {
            WeShopOrderSubmitView.getLoadingDialog(submitView).show();
            new Thread(new SubmitOrderRunnable(this)).start();
        }
        else
        {
            WeShopOrderSubmitView.showMessage(submitView, WeShopOrderSubmitView.getActivity(submitView), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
        }

    }
}
