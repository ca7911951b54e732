/*
 * Applies a submit task result to the order submit view, which it reaches through the
 * ReceiverUpdateRunnable's listener. On success it applies the result and then swaps in the
 * server's coupon amount and then its discount amount, refreshing the total text after each swap.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

final class OrderSubmitUpdater implements Runnable
{
    OrderSubmitUpdater(ReceiverUpdateRunnable runnable, SubmitTaskResult taskResult)
    {
        updateRunnable = runnable;
        result = taskResult;
    }

    public final void run()
    {
        // On failure nothing is recalculated; the server message is shown in a dialog.
        if (result.status.success)
        {
            WeShopOrderSubmitView.applySubmitResult(updateRunnable.listener.submitView, result);
            // The total changes only when the coupon count is above zero and a selected coupon
            // carries a non-empty amount; otherwise the previously stored coupon amount stays in
            // place.
            if ((result.couponInfo.count > 0) && (result.couponInfo.selected != null) && (result.couponInfo.selected.amount != null) && (!result.couponInfo.selected.amount.equals("")))
            {
                // take the old amount back out of the total before applying the new one
                WeShopOrderSubmitView.restoreAmount(updateRunnable.listener.submitView, WeShopOrderSubmitView.getCouponAmount(updateRunnable.listener.submitView));
                // The old amount must be read and passed to restoreAmount before this overwrite,
                // or it would be lost. A non-numeric amount makes parseDouble throw out of run.
                WeShopOrderSubmitView.setCouponAmount(updateRunnable.listener.submitView, Double.parseDouble(result.couponInfo.selected.amount));
                WeShopOrderSubmitView.deductAmount(updateRunnable.listener.submitView, WeShopOrderSubmitView.getCouponAmount(updateRunnable.listener.submitView));
                // The total is printed with two decimals after the currency symbol, e.g. 85.0
                // becomes the symbol followed by "85.00".
                WeShopOrderSubmitView.getTotalText(updateRunnable.listener.submitView).setText(WeShopOrderSubmitView.getCurrencySymbol(updateRunnable.listener.submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(updateRunnable.listener.submitView)));
            }
            // The discount goes through the same restore, store, deduct and refresh steps as the
            // coupon, after it.
            if ((result.discountInfo != null) && (result.discountInfo.selected != null) && (!result.discountInfo.selected.amount.equals("")))
            {
                WeShopOrderSubmitView.restoreAmount(updateRunnable.listener.submitView, WeShopOrderSubmitView.getDiscountAmount(updateRunnable.listener.submitView));
                WeShopOrderSubmitView.setDiscountAmount(updateRunnable.listener.submitView, Double.parseDouble(result.discountInfo.selected.amount));
                WeShopOrderSubmitView.deductAmount(updateRunnable.listener.submitView, WeShopOrderSubmitView.getDiscountAmount(updateRunnable.listener.submitView));
                WeShopOrderSubmitView.getTotalText(updateRunnable.listener.submitView).setText(WeShopOrderSubmitView.getCurrencySymbol(updateRunnable.listener.submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(updateRunnable.listener.submitView)));
            }
        }
        else
        {
            // Uses the host context for the dialog together with the server-supplied message; the
            // region is forgotten, so choosing the receiver again asks again.
            WeShopOrderSubmitView.setRegionId(updateRunnable.listener.submitView, 0);
            WeShopOrderSubmitView.showErrorDialog(updateRunnable.listener.submitView, WeShopOrderSubmitView.getActivity(updateRunnable.listener.submitView), result.status.message);
        }
    }

    private ReceiverUpdateRunnable updateRunnable;
    private SubmitTaskResult result;
}
