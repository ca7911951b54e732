/*
 * Posted to the cart view's handler by the load and quantity runnables; shows one message text
 * with the view's activity.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * Shows a message over the cart (on the screen's thread).
 */
final class CartMessageRunnable implements Runnable {

    private WeShopOrderCartView cartView;
    private String message;

    CartMessageRunnable(WeShopOrderCartView cartView, String message) {
        this.cartView = cartView;
        this.message = message;
    }

    public final void run() {
        WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), message);
    }
}
