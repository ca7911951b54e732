/*
 * Click handler for the create-order button. If the cart info has a receiver, it shows the
 * progress dialog and posts a CartSubmitTask to the view's Handler; otherwise it asks the user to
 * fill in a receiver address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 创建订单按钮点击事件
 * 
 */
public final class CartSubmitClickListener implements View.OnClickListener {

    /**
     * Package-private so CartSubmitTask and the runnables after it reach the view through
     * clickListener.orderCartView.
     */
    final WeShopOrderCartView orderCartView;

    /**
     * 创建订单按钮点击事件
     * 
     * @param orderCartView
     *            订单界面
     */
    public CartSubmitClickListener(WeShopOrderCartView orderCartView) {
        this.orderCartView = orderCartView;
    }

    /**
     * The check reads the cart info's receiver field, not the receiver id that
     * CartActivityResultListener stores.
     */
    @Override
    public void onClick(View v) {
        /**
         * 判断收货地址是否填写
         * */

        if (WeShopOrderCartView.getCartInfo(orderCartView).receiver != null) {

            // 启动进度条
            WeShopOrderCartView.getProgressDialog(orderCartView).show();
            // 提交订单
            WeShopOrderCartView.getHandler(orderCartView).post(new CartSubmitTask(this));

        } else {
            WeShopOrderCartView.showMessage(orderCartView, WeShopOrderCartView.getActivity(orderCartView),
                    "请填写收货地址！");
        }
    }

}
