/*
 * Posted to the UI thread by CartSubmitRunnable when the server rejects an order, it shows the
 * reply's result message on the cart view. It reaches the view through the submit runnable, its
 * task and that task's click listener.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 解析出来的结果为不是成功时显示错误
 * 
 */
final class CartSubmitResultRunnable implements Runnable {
    /** 提交解析结果 */
    private SubmitResult result;

    /** 提交订单线程 */
    private CartSubmitRunnable submitRunnable;

    /**
     * 解析出来的结果为不是成功时显示错误
     * 
     * @param runnable
     *            提交订单线程
     * @param submit
     *            提交结果
     */
    CartSubmitResultRunnable(CartSubmitRunnable runnable,
            SubmitResult submit) {
        submitRunnable = runnable;
        this.result = submit;
    }

    @Override
    public void run() {
        // 提示
        WeShopOrderCartView.showMessage(submitRunnable.submitTask.clickListener.orderCartView,
                WeShopOrderCartView.getActivity(submitRunnable.submitTask.clickListener.orderCartView),
                result.result.message);

    }
}
