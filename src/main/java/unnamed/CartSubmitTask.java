package unnamed;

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
        cn.ralrotra.client3088934.view.WeShopOrderCartView.clearSubmitParams(clickListener.orderCartView);
        new Thread(new CartSubmitRunnable(this)).start();
    }
}
