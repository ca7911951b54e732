/*
 * Applies a price answer on the UI thread. On success it stores the result, the discount and the
 * freight. If the count had changed, it recomputes and shows the total and the new count;
 * otherwise it shows the server's message. The count-changed flag links this class to
 * CountConfirmClickListener, which starts the query only when the flag is set.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class CountPriceResultRunnable implements Runnable
{
    private CountPriceQueryRunnable queryRunnable;

    private SubmitTaskResult response;

    CountPriceResultRunnable(CountPriceQueryRunnable queryRunnable, SubmitTaskResult response)
    {
        this.queryRunnable = queryRunnable;
        this.response = response;
    }

    @Override
    public final void run()
    {
        // A refused request changes nothing on the page; it only shows the server's message.
        if (this.response.status.success)
        {

            WeShopOrderSubmitView.setPriceResult(queryRunnable.confirmListener.countDialogListener.submitView, this.response);

            // A discount counts only when the answer reports at least one, with a non-empty
            // amount; otherwise the discount is reset to 0 rather than keeping the one from an
            // earlier count.
            if (this.response.discount.count > 0 && this.response.discount.amount != null
                    && this.response.discount.amount.value != null
                    && !this.response.discount.amount.value.equals(""))
            {
                WeShopOrderSubmitView.setDiscount(queryRunnable.confirmListener.countDialogListener.submitView,Double.parseDouble(this.response.discount.amount.value));
            }
            else
            {
                WeShopOrderSubmitView.setDiscount(queryRunnable.confirmListener.countDialogListener.submitView, 0.0);
            }

            // No freight, or an empty fee, resets freight to 0.
            if (this.response.freight != null && this.response.freight.fee != null && !this.response.freight.fee.value.equals(""))
            {
                WeShopOrderSubmitView.setFreight(queryRunnable.confirmListener.countDialogListener.submitView,Double.parseDouble(this.response.freight.fee.value));
            }
            else
            {
                WeShopOrderSubmitView.setFreight(queryRunnable.confirmListener.countDialogListener.submitView, 0.0);
            }
            // Clearing the flag first means a later answer for the same count does not redo the
            // total.
            if (WeShopOrderSubmitView.isCountChanged(queryRunnable.confirmListener.countDialogListener.submitView))
            {
                WeShopOrderSubmitView.setCountChanged(queryRunnable.confirmListener.countDialogListener.submitView, false);

                // Total is the unit price times the count, minus the discount, plus the freight.
                // For example, price "10.00", count 3, discount 5 and freight 8 give 30 − 5 + 8 =
                // 33.
                WeShopOrderSubmitView.setTotalPrice(queryRunnable.confirmListener.countDialogListener.submitView, 
                        Double.parseDouble(WeShopOrderSubmitView.getBuyItem(queryRunnable.confirmListener.countDialogListener.submitView).price.value) * WeShopOrderSubmitView.getSelectedCount(queryRunnable.confirmListener.countDialogListener.submitView)
                        - WeShopOrderSubmitView.getDiscount(queryRunnable.confirmListener.countDialogListener.submitView) + WeShopOrderSubmitView.getFreight(queryRunnable.confirmListener.countDialogListener.submitView));

                // The total is shown with two decimals after the currency symbol, so 33.0 appears
                // as the symbol followed by "33.00".
                WeShopOrderSubmitView.getTotalText(queryRunnable.confirmListener.countDialogListener.submitView).setText(
                        WeShopOrderSubmitView.getCurrencySymbol(queryRunnable.confirmListener.countDialogListener.submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(queryRunnable.confirmListener.countDialogListener.submitView)));
                // The buy item keeps the confirmed count, so the order is placed with the count
                // the user chose.
                WeShopOrderSubmitView.getBuyItem(queryRunnable.confirmListener.countDialogListener.submitView).buyCount = WeShopOrderSubmitView.getSelectedCount(queryRunnable.confirmListener.countDialogListener.submitView);

                WeShopOrderSubmitView.getCountText(queryRunnable.confirmListener.countDialogListener.submitView).setText("" + WeShopOrderSubmitView.getSelectedCount(queryRunnable.confirmListener.countDialogListener.submitView));
            }
        }
        else
        {
            WeShopOrderSubmitView.showMessage(queryRunnable.confirmListener.countDialogListener.submitView, WeShopOrderSubmitView.getActivity(queryRunnable.confirmListener.countDialogListener.submitView),
                    this.response.status.message);
        }

    }

}
