/*
 * Posted to the UI thread by MyOrderLoadTask when loading orders throws, it shows the exception's
 * message on the order view. That message may be null for an exception created without one.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/**
 * 服务端访问异常显示
 * 
 */
final class MyOrderErrorRunnable implements Runnable {
    /** 服务端访问异常 */
    private Exception ex;

    /** 监听对象 */
    private MyOrderLoadTask task;

    /**
     * 构造函数
     * 
     * @param task
     *            监听对象
     * @param ex
     *            服务端访问异常
     */
    MyOrderErrorRunnable(MyOrderLoadTask task, Exception ex) {
        this.task = task;
        this.ex = ex;
    }

    @Override
    public void run() {
        // 提示
        WeShopMyOrderView.showMessage(task.orderView, WeShopMyOrderView.getActivity(task.orderView),
                ex.getMessage());
    }
}
