/*
 * Worker-thread job started by CartReceiverClickListener. It loads the receiver addresses through
 * ApiClient, puts them under the ReceiverInfo key together with an ActionItem of type 210, and
 * starts BaseActivity for result with request code 60234. It closes the click listener's progress
 * dialog whether or not loading succeeds.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 异步加载收货地址
 * 
 */
final class CartReceiverLoadRunnable implements Runnable {

    /** 收货地址点击 */
    private CartReceiverClickListener receiverClickListener;

    /**
     * 异步加载收货地址
     * 
     * @param listener
     *            listener
     */
    CartReceiverLoadRunnable(CartReceiverClickListener listener) {
        receiverClickListener = listener;
    }

    @Override
    public void run() {
        try {
            // 调用接口
            AddressInfo addressInfo = ApiClient.loadReceiverAddresses(WeShopOrderCartView
                    .getActivity(receiverClickListener.orderCartView));
            // 启动新页面
            Intent intent = new Intent(
                    WeShopOrderCartView.getActivity(receiverClickListener.orderCartView),
                    BaseActivity.class);
            // 装载信息
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            // The ReceiverInfo key carries the loaded AddressInfo object here.
            intent.putExtra("ReceiverInfo", addressInfo);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(receiverClickListener.orderCartView)
                    .startActivityForResult(intent, 60234);
            // 关闭进度条
            WeShopOrderCartView.getProgressDialog(receiverClickListener.orderCartView).dismiss();
        } catch (Exception e) {
            // On failure no screen opens and no message is shown; only the dialog closes.
            e.printStackTrace();
            // 关闭进度条
            WeShopOrderCartView.getProgressDialog(receiverClickListener.orderCartView).dismiss();
        }
    }
}
