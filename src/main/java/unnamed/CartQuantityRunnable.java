/*
 * Runs off the screen's thread and sends one line's new count under the view's cart id through
 * ApiClient.updateCartLine. A failure posts a message and leaves the cart as shown.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * Sends a goods line's new quantity to the server, then loads the cart again; a refusal shows the
 * server's message.
 */
final class CartQuantityRunnable implements Runnable {

    private WeShopOrderCartView cartView;
    private long lineId;
    private int count;

    CartQuantityRunnable(WeShopOrderCartView cartView, long lineId, int count) {
        this.cartView = cartView;
        this.lineId = lineId;
        this.count = count;
    }

    public final void run() {
        try {
            ActionResult result = ApiClient.updateCartLine(WeShopOrderCartView.getActivity(cartView),
                    WeShopOrderCartView.getCartId(cartView), lineId, count);
            if (result.success) {
                // Called with run, not start, so the reload follows the update on this same worker
                // thread.
                new CartLoadRunnable(cartView).run();
            } else {
                WeShopOrderCartView.getHandler(cartView).post(new CartMessageRunnable(cartView, result.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getHandler(cartView).post(new CartMessageRunnable(cartView,
                    WeShopOrderCartView.getActivity(cartView).getString(R.string.cart_network_error)));
        }
    }
}
