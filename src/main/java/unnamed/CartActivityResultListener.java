/*
 * Fills in the order cart's receiver area after an address picker returns. It acts only when the
 * request code is 60234 and the result code is 10002 or 10003. It reads the ReceiverInfo extra,
 * shows the name and address views, hides the add button, fills both views and stores the id as
 * the cart's receiver id. When that id differs from the one freight was last computed for, it
 * records the new id and starts CartFreightLoadRunnable on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 收货地址选择后的回调
 * 
 */
public final class CartActivityResultListener implements ActivityResultCallback {

    /**
     * Package-private so CartFreightLoadRunnable, and the result runnable it posts, can reach the
     * cart view through this listener.
     */
    final WeShopOrderCartView orderCartView;

    /**
     * 收货地址选择后的回调
     * 
     * @param orderCartView
     *            购物车结算界面
     */
    public CartActivityResultListener(WeShopOrderCartView orderCartView) {
        this.orderCartView = orderCartView;
    }

    /**
     * Only results 10002 and 10003 with request 60234 are handled. Others, and a null receiver, are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (requestCode == 60234
                && (resultCode == 10002 || resultCode == 10003)) {
            // 取传递结果
            ReceiverInfo receiverInfo = (ReceiverInfo) data
                    .getSerializableExtra("ReceiverInfo");

            // 设置收货地址信息
            if (receiverInfo != null) {
                // 显示收货地址的框和textview
                WeShopOrderCartView.getReceiverNameView(orderCartView).setVisibility(View.VISIBLE);
                // Mobile and phone must both be non-null.
                WeShopOrderCartView.getReceiverAddressView(orderCartView).setVisibility(View.VISIBLE);
                // 隐藏没收货地址选择的按钮
                WeShopOrderCartView.getAddReceiverButton(orderCartView).setVisibility(View.GONE);

                // 收货人
                String receiver = WeShopOrderCartView.getActivity(orderCartView)
                        .getResources().getString(R.string.order_deliver_title);
                // The contact line prefers mobile, then phone, then receiverName with
                // mobileNumber. For example, name N with an empty mobile and phone 123 gives the
                // title string, a space, N, two spaces, then 123.
                if (!receiverInfo.mobile.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(orderCartView).setText(
                            receiver + " " + receiverInfo.name + "  "
                                    + receiverInfo.mobile);
                } else if (!receiverInfo.phone.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(orderCartView).setText(
                            receiver + " " + receiverInfo.name + "  "
                                    + receiverInfo.phone);
                } else {
                    // an address just added has its name and number as the form sent them
                    WeShopOrderCartView.getReceiverNameView(orderCartView).setText(
                            receiver + " " + receiverInfo.receiverName + "  "
                                    + receiverInfo.mobileNumber);
                }
                // 地址
                WeShopOrderCartView.getReceiverAddressView(orderCartView).setText(receiverInfo.address);
                // 设置默认地址值
                WeShopOrderCartView.setReceiverId(orderCartView,
                        receiverInfo.id);
                // 收货地址变化时重新计算运费
                if (WeShopOrderCartView.getFreightReceiverId(orderCartView) != receiverInfo.id) {
                    // The id is recorded before the thread starts, so picking the same address
                    // again skips the freight request even while the first one is still running.
                    WeShopOrderCartView.setFreightReceiverId(orderCartView,
                            receiverInfo.id);
                    // The request runs off the UI thread; its result comes back to the screen
                    // through the view's Handler inside CartFreightLoadRunnable.
                    new Thread(new CartFreightLoadRunnable(this, receiverInfo))
                            .start();
                }
            }
        }
    }

}
