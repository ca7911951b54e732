/*
 * Loads one page of the user's orders, 20 per page, at the view's current page index, and stores
 * the reply on the order view. The loading flag is set first. On a reply that is not a success, or
 * on an exception, the flag is cleared and an error runnable is posted to the view's Handler. On
 * success showOrders is called and the flag is not cleared here.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/**
 * 加载服务端数据
 * 
 */
public final class MyOrderLoadTask implements Runnable {
    /**
     * Package-private so the server error and error runnables can read the view through this task.
     */
    final WeShopMyOrderView orderView;

    /**
     * 构造函数
     * 
     * @param orderView
     *            我的订单View
     */
    public MyOrderLoadTask(WeShopMyOrderView orderView) {
        // 初始化
        this.orderView = orderView;
    }

    @Override
    public void run() {
        WeShopMyOrderView.setLoading(orderView, true);
        try {

            // 取列表数据
            WeShopMyOrderView.setOrderResult(orderView, ApiClient.loadOrders(WeShopMyOrderView.getActivity(orderView),
                    WeShopMyOrderView.getActivity(orderView).userInfo.userId,
                    20, WeShopMyOrderView.getPageIndex(orderView)));
            // The reply is read back from the view, the same stored result that
            // MyOrderServerErrorRunnable later reads for its message.
            if (!WeShopMyOrderView.getOrderResult(orderView).result.success) {
                WeShopMyOrderView.setLoading(orderView, false);
                // 发送给UI线程显示
                WeShopMyOrderView.getHandler(orderView).post(new MyOrderServerErrorRunnable(this));
            } else {
                WeShopMyOrderView.showOrders(orderView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            WeShopMyOrderView.setLoading(orderView, false);
            // 发送给UI线程显示
            WeShopMyOrderView.getHandler(orderView).post(new MyOrderErrorRunnable(this, ex));
        }
    }
}
