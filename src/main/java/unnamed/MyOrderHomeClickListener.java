/*
 * Click handler that returns from the order view to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.main;
import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/*
 * 返回首页按钮监听
 */
public final class MyOrderHomeClickListener implements View.OnClickListener {

    /*
     * 订单界面
     */
    private WeShopMyOrderView orderView;

    /*
     * 构造函数
     */
    public MyOrderHomeClickListener(WeShopMyOrderView view) {
        orderView = view;
    }

    /*
     * 点击
     */
    @Override
    public final void onClick(View v) {
        // 返回主文档
        Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
        // 两种模式结合使用
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing main
        // instance and delivers the intent to it through onNewIntent, instead of creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(orderView).startActivity(intent);
    }
}
