/*
 * Takes each new count from the quantity picker in the order page's count dialog. It flags the
 * order's count as changed when the value differs from the stored selection, then stores the
 * value. A count above the item's maximum is still stored, and a short toast warns about it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class CountChangeListener implements OnRangeChangeListener
{
    private CountDialogClickListener countDialogListener;

    CountChangeListener(CountDialogClickListener countDialogClickListener)
    {
        this.countDialogListener = countDialogClickListener;
    }
    
    @Override
    public final void onCountChanged(int count)
    {
        
        // The value is compared before it is stored, so only a real change sets the flag;
        // repeating the same value leaves the flag as it was.
        if (count != WeShopOrderSubmitView.getSelectedCount(countDialogListener.submitView))
        {
            WeShopOrderSubmitView.setCountChanged(countDialogListener.submitView, true);
        }
        
        WeShopOrderSubmitView.setSelectedCount(countDialogListener.submitView, count);
        
        if (count > WeShopOrderSubmitView.getBuyItem(countDialogListener.submitView).maxCount)
        {
            Toast.makeText(WeShopOrderSubmitView.getActivity(countDialogListener.submitView), WeShopOrderSubmitView.getActivity(countDialogListener.submitView).getString(R.string.coupon_select_count_max), Toast.LENGTH_SHORT).show();
        }
    }
}
