/*
 * Click handler for the cart's receiver area, which first shows the progress dialog. If the cart
 * has a default receiver, it starts CartReceiverLoadRunnable on a new thread to load the address
 * list. Otherwise it opens BaseActivity for adding a first address, with action type 211, and
 * closes the dialog at once. Both paths use request code 60234, the code
 * CartActivityResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 收货地址点击
 * 
 */
public final class CartReceiverClickListener implements
        View.OnClickListener {

    /**
     * Package-private so CartReceiverLoadRunnable can reach the cart view.
     */
    final WeShopOrderCartView orderCartView;

    /**
     * 收货地址点击
     * 
     * @param orderCartView
     *            订单界面
     */
    public CartReceiverClickListener(WeShopOrderCartView orderCartView) {
        this.orderCartView = orderCartView;
    }

    @Override
    public void onClick(View v) {
        // 启动进度条
        WeShopOrderCartView.getProgressDialog(orderCartView).show();
        // 判断是默认地址还是非默认地址
        if (WeShopOrderCartView.getCartInfo(orderCartView).hasDefaultReceiver) {
            // The dialog stays open on this path; CartReceiverLoadRunnable dismisses it on both
            // success and failure.
            new Thread(new CartReceiverLoadRunnable(this)).start();
        } else {
            // 启动新页面
            Intent intent = new Intent(
                    WeShopOrderCartView.getActivity(orderCartView),
                    BaseActivity.class);
            // 区别于添加和编辑
            intent.putExtra("IsModify", false);
            // 是否是第一个
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(orderCartView)
                    .startActivityForResult(intent, 60234);
            // 关闭进度条
            WeShopOrderCartView.getProgressDialog(orderCartView).dismiss();
        }
    }
}
