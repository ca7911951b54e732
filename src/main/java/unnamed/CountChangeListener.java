package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Tracks the quantity chosen in the dialog and flags whether it changed.
 */
final class CountChangeListener implements OnRangeChangeListener
{
    private CouponDialogClickListener couponDialogListener;

    CountChangeListener(CouponDialogClickListener couponDialogClickListener)
    {
        this.couponDialogListener = couponDialogClickListener;
    }
    
    @Override
    public final void onCountChanged(int param)
    {
        
        // The changed flag is only ever set here, never cleared, until a price refresh consumes
        // it.
        if (param != WeShopOrderSubmitView.getSelectedCount(couponDialogListener.submitView))
        {
            WeShopOrderSubmitView.setCountChanged(couponDialogListener.submitView, true);
        }
        
        WeShopOrderSubmitView.setSelectedCount(couponDialogListener.submitView, param);
        
        // Values over maxCount are still stored; only a toast warns the user.
        if (param > WeShopOrderSubmitView.getBuyItem(couponDialogListener.submitView).maxCount)
        {
            Toast.makeText(WeShopOrderSubmitView.getActivity(couponDialogListener.submitView), WeShopOrderSubmitView.getActivity(couponDialogListener.submitView).getString(R.string.coupon_select_count_max), Toast.LENGTH_SHORT).show();
        }
    }
}
