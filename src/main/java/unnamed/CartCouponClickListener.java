/*
 * Click handler that opens the cart info's link through ActionLauncher.launchLink, with the view's
 * activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 打开购物车链接的点击
 * 
 */
public final class CartCouponClickListener implements View.OnClickListener {

    /** 订单界面 */
    private WeShopOrderCartView orderCartView;

    /**
     * 打开购物车链接的点击
     * 
     * @param orderCartView
     *            订单界面
     */
    public CartCouponClickListener(WeShopOrderCartView orderCartView) {
        this.orderCartView = orderCartView;
    }

    /**
     * Cart info is read at click time, so a cart info replaced after construction is the one whose
     * link opens.
     */
    @Override
    public void onClick(View v) {
        // 启动链接
        ActionLauncher.launchLink(WeShopOrderCartView.getActivity(orderCartView),
                WeShopOrderCartView.getCartInfo(orderCartView).link, null);
    }
}
