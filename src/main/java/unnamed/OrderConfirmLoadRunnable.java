package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Loads the page of an order for goods bought at once (off the screen's thread) and has the view
 * show it; a failure shows the server's message.
 */
public final class OrderConfirmLoadRunnable implements Runnable {

    private WeShopOrderSubmitView submitView;
    private String params;

    public OrderConfirmLoadRunnable(WeShopOrderSubmitView submitView, String params) {
        this.submitView = submitView;
        this.params = params;
    }

    public final void run() {
        String message;
        try {
            OrderInfo info = ApiClient.loadOrderConfirm(WeShopOrderSubmitView.getActivity(submitView), params);
            if (info.status.success) {
                // On success, message stays null, so only the page is posted.
                WeShopOrderSubmitView.getHandler(submitView).post(new OrderConfirmShowRunnable(submitView, info));
                message = null;
            } else {
                message = info.status.message;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception shows the cart network error text instead.
            message = WeShopOrderSubmitView.getActivity(submitView).getString(R.string.cart_network_error);
        }
        // Dismissed from this worker thread on every path, before any message is posted.
        WeShopOrderSubmitView.getLoadingDialog(submitView).dismiss();
        if (message != null) {
            WeShopOrderSubmitView.getHandler(submitView).post(new OrderConfirmShowRunnable(submitView, message));
        }
    }
}
