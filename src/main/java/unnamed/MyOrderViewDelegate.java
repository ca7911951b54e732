/*
 * Forwards an order object to the wrapped order view's updateOrder method.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

public class MyOrderViewDelegate {
    public final WeShopMyOrderView view;


    public MyOrderViewDelegate(WeShopMyOrderView myOrderView) {
        view = myOrderView;
    }

    public void updateOrder(OrderData order) {
        view.updateOrder(order);
    }
}
