/*
 * The count dialog's confirm button closes the dialog. If the count changed, it starts a
 * background price query with the new count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class CountConfirmClickListener implements View.OnClickListener
{
    final CountDialogClickListener countDialogListener;

    CountConfirmClickListener(CountDialogClickListener countDialogClickListener)
    {
        this.countDialogListener = countDialogClickListener;
    }
    
    @Override
    public final void onClick(View v)
    {
        
        WeShopOrderSubmitView.getCountDialog(countDialogListener.submitView).dismiss();

        if (WeShopOrderSubmitView.isCountChanged(countDialogListener.submitView))
        {
            // The query needs a chosen receiver; with no receiver id above zero, the dialog just
            // closes and no price is fetched.
            if (WeShopOrderSubmitView.getReceiverId(countDialogListener.submitView) != 0
                    && WeShopOrderSubmitView.getReceiverId(countDialogListener.submitView) > 0)
            {
                new Thread(new CountPriceQueryRunnable(this)).start();
            }
        }
    }
}
