package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * Sends the cart as orders: its notes and coupons are gathered afresh, then sent off the screen's
 * thread.
 */
public final class CartSubmitTask implements Runnable {

    final CartSubmitClickListener clickListener;

    public CartSubmitTask(CartSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void run() {
        // Cleared here, before the sending thread starts, so the clearing always comes before the
        // send.
        WeShopOrderCartView.clearSubmitParams(clickListener.orderCartView);
        new Thread(new CartSubmitRunnable(this)).start();
    }
}
