/*
 * The count dialog's cancel button closes the dialog without applying the chosen count or querying
 * a new price.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class CountCancelClickListener implements View.OnClickListener
{
    private CountDialogClickListener countDialogListener;

    CountCancelClickListener(CountDialogClickListener listener)
    {
        this.countDialogListener = listener;
    }

    @Override
    public final void onClick(View v)
    {
        
        WeShopOrderSubmitView.getCountDialog(countDialogListener.submitView).dismiss();
    }
}
