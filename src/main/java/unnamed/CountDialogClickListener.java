/*
 * Opens the dialog where the buyer picks how many of the item to buy. The first click builds the
 * dialog once and stores it in the order view. It also wires the dialog's quantity range, confirm
 * button and cancel button to listeners that share this object's view. Later clicks reuse the
 * stored dialog and only reset the range. Each click first resets the selected count to the item's
 * buy count, so the selection always starts from the current buy count.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyRange;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class CountDialogClickListener implements View.OnClickListener
{
    /**
     * Package-visible so the listeners created here can act on the same order view.
     */
    final WeShopOrderSubmitView submitView;

    public CountDialogClickListener(WeShopOrderSubmitView submitView)
    {

        this.submitView = submitView;
    }

    @Override
    public final void onClick(View v)
    {

        WeShopOrderSubmitView.setSelectedCount(submitView, WeShopOrderSubmitView.getBuyItem(submitView).buyCount);
        // The dialog is built lazily and kept, so the range and buttons are wired only once per
        // order view.
        if (WeShopOrderSubmitView.getCountDialog(submitView) == null)
        {
            WeShopOrderSubmitView.setCountDialog(submitView, new Dialog(WeShopOrderSubmitView.getActivity(submitView)));
            // Window features must be requested before setContentView, so this call has to stay
            // ahead of the content being set.
            WeShopOrderSubmitView.getCountDialog(submitView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopOrderSubmitView.getCountDialog(submitView).setCanceledOnTouchOutside(true);

            WeShopOrderSubmitView.getCountDialog(submitView).setContentView(R.layout.cart_coupon_dialog);
            WeShopOrderSubmitView.getCountDialog(submitView).show();
            TextView titleText = (TextView)WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.title);
            // Concatenating with an empty string turns the int maximum into text for the title
            // view.
            titleText.setText("" + WeShopOrderSubmitView.getBuyItem(submitView).maxCount);

            new MyRange(WeShopOrderSubmitView.getActivity(submitView));

            MyRange countRange = (MyRange)WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.coupon);
           
            countRange.setCount(WeShopOrderSubmitView.getBuyItem(submitView).buyCount);
            countRange.setMax(WeShopOrderSubmitView.getBuyItem(submitView).maxCount);
            countRange.setOnChange(new CountChangeListener(this));

            WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.submit).setOnClickListener(new CountConfirmClickListener(this));

            WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.cancel).setOnClickListener(new CountCancelClickListener(this));

        }
        else
        {
            // the range shows the buy count again, as the selected count now is
            ((MyRange)WeShopOrderSubmitView.getCountDialog(submitView).findViewById(R.id.coupon)).setCount(WeShopOrderSubmitView.getBuyItem(submitView).buyCount);
            WeShopOrderSubmitView.getCountDialog(submitView).show();
        }
    }
}
