/*
 * Background job, started on a new thread by CartActivityResultListener, that asks the server for
 * freight after an address is chosen. It builds a WsOrderCartYunfeiCalculator URL from the view's
 * cart id, the address's city id and the receiver id stored on the view. It sends the request with
 * HttpClient, wraps the reply in FreightResponse and posts a CartFreightResultRunnable to the
 * view's Handler. Any exception is printed, and a network-error message is posted to the same
 * Handler instead.
 */
package unnamed;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 读取运费
 * 
 */
final class CartFreightLoadRunnable implements Runnable {

    /** 收货地址回调 */
    final CartActivityResultListener activityResultListener;

    /** 收货地址 */
    private ReceiverInfo receiverInfo;

    /**
     * 读取运费
     * 
     * @param listener
     *            收货地址回调
     * @param info
     *            收货地址
     */
    CartFreightLoadRunnable(CartActivityResultListener listener,
            ReceiverInfo info) {
        activityResultListener = listener;
        receiverInfo = info;
    }

    /**
     * The receiver id is read back from the view, so it is the value CartActivityResultListener
     * set just before starting this job, while the city comes from the chosen address itself.
     */
    @Override
    public void run() {
        // On a failure the freight and total on screen stay as they were, and the user is told.
        try {
            // 上下文
            BaseActivity context = WeShopOrderCartView
                    .getActivity(activityResultListener.orderCartView);
            // 购物车ID
            String cartId = WeShopOrderCartView
                    .getCartId(activityResultListener.orderCartView);
            // 城市ID
            int city = receiverInfo.cityId;
            // 收货人
            long receiverId = WeShopOrderCartView
                    .getReceiverId(activityResultListener.orderCartView);
            // 地址
            String url = UrlBuilder.getServerUrl(context, "")
                    + "/weshop/order/WsOrderCartYunfeiCalculator."
                    + UrlBuilder.extension + "?&cartId=" + cartId + "&cityId=" + city
                    + "&receiverId=" + receiverId + UrlBuilder.getCommonParams(context);
            // 运费
            FreightResponse freightResult = new FreightResponse(
                    HttpClient.request(context, url, 0,
                            true, false));
            // 异步
            WeShopOrderCartView
                    .getHandler(activityResultListener.orderCartView)
                    .post(new CartFreightResultRunnable(this, freightResult));
        } catch (Exception e) {
            // The dialog is not touched.
            e.printStackTrace();
            // This catch runs on the worker thread, so the message goes through the Handler to be
            // shown on the UI thread.
            WeShopOrderCartView.getHandler(activityResultListener.orderCartView).post(new CartMessageRunnable(activityResultListener.orderCartView,
                    WeShopOrderCartView.getActivity(activityResultListener.orderCartView).getString(R.string.cart_network_error)));
        }
    }
}
