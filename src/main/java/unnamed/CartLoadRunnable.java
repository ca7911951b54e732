/*
 * Runs on a worker thread: loads the cart through ApiClient and posts CartShowRunnable or
 * CartMessageRunnable to the cart view's handler, so the view itself is touched only on that
 * handler's thread. CartQuantityRunnable also calls run directly after an update.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * Loads the user's cart (off the screen's thread) and has the cart view show it.
 */
public final class CartLoadRunnable implements Runnable {

    private WeShopOrderCartView cartView;

    public CartLoadRunnable(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

    public final void run() {
        try {
            CartInfo info = ApiClient.loadCart(WeShopOrderCartView.getActivity(cartView));
            // A load the server refused shows the server's message instead of the cart.
            if (info.status.success) {
                WeShopOrderCartView.getHandler(cartView).post(new CartShowRunnable(cartView, info));
            } else {
                WeShopOrderCartView.getHandler(cartView).post(new CartMessageRunnable(cartView, info.status.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getHandler(cartView).post(new CartMessageRunnable(cartView,
                    WeShopOrderCartView.getActivity(cartView).getString(R.string.cart_network_error)));
        }
        // Reached after success, refusal or exception alike, and called from this worker thread
        // rather than posted.
        WeShopOrderCartView.getProgressDialog(cartView).dismiss();
    }
}
