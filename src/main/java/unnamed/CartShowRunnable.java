/*
 * Posted by CartLoadRunnable once the server accepts the load; hands the parsed cart to the view's
 * showCart on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * Shows the loaded cart (on the screen's thread).
 */
final class CartShowRunnable implements Runnable {

    private WeShopOrderCartView cartView;
    private CartInfo info;

    CartShowRunnable(WeShopOrderCartView cartView, CartInfo info) {
        this.cartView = cartView;
        this.info = info;
    }

    public final void run() {
        WeShopOrderCartView.showCart(cartView, info);
    }
}
