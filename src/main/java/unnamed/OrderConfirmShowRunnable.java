package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Shows the loaded order page, or the reason it could not load or be sent (on the screen's thread).
 */
final class OrderConfirmShowRunnable implements Runnable {

    private WeShopOrderSubmitView submitView;
    private OrderInfo info;
    private String message;

    /**
     * Exactly one of info and message is set. run shows info whenever it is present.
     */
    OrderConfirmShowRunnable(WeShopOrderSubmitView submitView, OrderInfo info) {
        this.submitView = submitView;
        this.info = info;
    }

    OrderConfirmShowRunnable(WeShopOrderSubmitView submitView, String message) {
        this.submitView = submitView;
        this.message = message;
    }

    public final void run() {
        // A null info means the message constructor was used, so that text is shown.
        if (info != null) {
            WeShopOrderSubmitView.showOrder(submitView, info);
        } else {
            WeShopOrderSubmitView.showMessage(submitView, WeShopOrderSubmitView.getActivity(submitView), message);
        }
    }
}
