/*
 * Posted to the UI thread by MyOrderLoadTask when the order reply is not a success, it shows the
 * result message stored on the order view, read when it runs.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/**
 * 服务端数据加载结果为非成功显示
 * 
 */
final class MyOrderServerErrorRunnable implements Runnable {
    /** 监听对象 */
    private MyOrderLoadTask task;

    /**
     * 服务端数据加载结果为非成功显示
     * 
     * @param task
     *            监听对象
     */
    MyOrderServerErrorRunnable(MyOrderLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 提示
        WeShopMyOrderView.showMessage(task.orderView, WeShopMyOrderView.getActivity(task.orderView),
                WeShopMyOrderView.getOrderResult(task.orderView).result.message);
    }
}
