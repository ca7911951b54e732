package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Applies a price query result on the UI thread: discount, freight, total and count.
 */
final class CouponResultRunnable implements Runnable
{
    private CouponQueryRunnable queryRunnable;

    private SubmitTaskResult response;

    CouponResultRunnable(CouponQueryRunnable queryRunnable, SubmitTaskResult response)
    {
        this.queryRunnable = queryRunnable;
        this.response = response;
    }

    @Override
    public final void run()
    {
        if (this.response.status.success)
        {

            WeShopOrderSubmitView.setPriceResult(queryRunnable.confirmListener.couponDialogListener.submitView, this.response);

            // The discount counts only with count > 0 and a non-empty amount; otherwise it is 0.
            if (this.response.discount.count > 0 && this.response.discount.amount != null
                    && this.response.discount.amount.value != null
                    && !this.response.discount.amount.value.equals(""))
            {
                WeShopOrderSubmitView.setDiscount(queryRunnable.confirmListener.couponDialogListener.submitView,Double.parseDouble(this.response.discount.amount.value));
            }
            else
            {
                WeShopOrderSubmitView.setDiscount(queryRunnable.confirmListener.couponDialogListener.submitView, 0.0);
            }

            // fee.value is not null-checked before equals.
            if (this.response.freight != null && this.response.freight.fee != null && !this.response.freight.fee.value.equals(""))
            {
                WeShopOrderSubmitView.setFreight(queryRunnable.confirmListener.couponDialogListener.submitView,Double.parseDouble(this.response.freight.fee.value));
            }
            else
            {
                WeShopOrderSubmitView.setFreight(queryRunnable.confirmListener.couponDialogListener.submitView, 0.0);
            }
            // The total is recomputed only while the changed flag is set, and it is cleared first.
            if (WeShopOrderSubmitView.isCountChanged(queryRunnable.confirmListener.couponDialogListener.submitView))
            {
                WeShopOrderSubmitView.setCountChanged(queryRunnable.confirmListener.couponDialogListener.submitView, false);

                // total = price × selected − discount + freight, e.g. 20 × 3 − 5 + 8 = 63.
                WeShopOrderSubmitView.setTotalPrice(queryRunnable.confirmListener.couponDialogListener.submitView, 
                        Double.parseDouble(WeShopOrderSubmitView.getBuyItem(queryRunnable.confirmListener.couponDialogListener.submitView).price.value) * WeShopOrderSubmitView.getSelectedCount(queryRunnable.confirmListener.couponDialogListener.submitView)
                        - WeShopOrderSubmitView.getDiscount(queryRunnable.confirmListener.couponDialogListener.submitView) + WeShopOrderSubmitView.getFreight(queryRunnable.confirmListener.couponDialogListener.submitView));

                WeShopOrderSubmitView.getTotalText(queryRunnable.confirmListener.couponDialogListener.submitView).setText(
                        WeShopOrderSubmitView.getPricePrefix(queryRunnable.confirmListener.couponDialogListener.submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(queryRunnable.confirmListener.couponDialogListener.submitView)));
                // buyCount is committed only after a successful quote.
                WeShopOrderSubmitView.getBuyItem(queryRunnable.confirmListener.couponDialogListener.submitView).buyCount = WeShopOrderSubmitView.getSelectedCount(queryRunnable.confirmListener.couponDialogListener.submitView);

                WeShopOrderSubmitView.getCountText(queryRunnable.confirmListener.couponDialogListener.submitView).setText("" + WeShopOrderSubmitView.getSelectedCount(queryRunnable.confirmListener.couponDialogListener.submitView));
            }
        }
        else
        {
            WeShopOrderSubmitView.showMessage(queryRunnable.confirmListener.couponDialogListener.submitView, WeShopOrderSubmitView.getActivity(queryRunnable.confirmListener.couponDialogListener.submitView),
                    this.response.status.message);
        }

    }

}
