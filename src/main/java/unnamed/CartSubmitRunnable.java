/*
 * Submits the cart as an order. It appends a seller-comment parameter for each non-empty remark
 * and a coupon parameter for each selected coupon to the view's accumulators. It then builds a
 * WsOrderCartSubmit URL from the cart id, those strings, the receiver id and the order identity,
 * and sends it with HttpClient. The progress dialog from CartSubmitClickListener is closed after
 * the reply and again on any exception. On success it sets result 10009 and opens either
 * WeShopPayActivity or a BaseActivity page; on failure it posts the server message to the Handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.WeShopPayActivity;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

import java.net.URLEncoder;

/**
 * 提交订单线程
 * 
 */
final class CartSubmitRunnable implements Runnable {

    /**
     * Package-private so CartSubmitResultRunnable can reach the cart view through
     * submitTask.clickListener.
     */
    final CartSubmitTask submitTask;

    /**
     * 提交订单线程构造函数
     * 
     * @param task
     *            提交任务
     */
    CartSubmitRunnable(CartSubmitTask task) {
        submitTask = task;
    }

    @Override
    public void run() {
        try {
            // 备注
            // Only remarks that are not empty are sent, as sellerComment_<shopId>=<encoded remark>.
            // For example, shop 2 and "快递" gives "&sellerComment_2=%E5%BF%AB%E9%80%92".
            for (int i = 0; i < submitTask.clickListener.orderCartView.sellerRemarks.size(); i++) {
                // The one-argument URLEncoder.encode uses the platform default charset, which on
                // Android is UTF-8, as the percent bytes in the example above assume.
                if (!((SellerRemark) submitTask.clickListener.orderCartView.sellerRemarks.get(i)).remark.equals("")) {
                    WeShopOrderCartView.appendCommentParam(
                            submitTask.clickListener.orderCartView, "&sellerComment_"
                            + ((SellerRemark) submitTask.clickListener.orderCartView.sellerRemarks.get(i)).shopId
                            + "="
                            + URLEncoder.encode(((SellerRemark) submitTask.clickListener.orderCartView.sellerRemarks
                                    .get(i)).remark));
                }
            }
            // 优惠券
            // Only selected coupons with an id other than -1 are sent, keyed by seller. For
            // example, seller 5 with coupon 88 gives "&counponId_5=88".
            for (int i = 0; i < submitTask.clickListener.orderCartView.coupons
                    .size(); i++) {
                if (((CouponChoice) submitTask.clickListener.orderCartView.coupons.get(i)).selected
                        && ((CouponChoice) submitTask.clickListener.orderCartView.coupons.get(i)).couponId != -1) {
                    WeShopOrderCartView.appendCouponParam(
                            submitTask.clickListener.orderCartView, "&counponId_"
                            + ((CouponChoice) submitTask.clickListener.orderCartView.coupons.get(i)).sellerId + "="
                            + ((CouponChoice) submitTask.clickListener.orderCartView.coupons.get(i)).couponId);
                }
            }
            // 提交订单
            // 上下文
            BaseActivity context = WeShopOrderCartView.getActivity(submitTask.clickListener.orderCartView);
            // 购物车ID
            String cartId = WeShopOrderCartView.getCartId(submitTask.clickListener.orderCartView);
            // 备注参数
            String comment = WeShopOrderCartView.getCommentParams(submitTask.clickListener.orderCartView);
            // 优惠券参数
            String coupon = WeShopOrderCartView.getCouponParams(submitTask.clickListener.orderCartView);
            // 收货人
            long receiverId = WeShopOrderCartView.getReceiverId(submitTask.clickListener.orderCartView);
            // 订单CODE
            String code = WeShopOrderCartView.getCartInfo(submitTask.clickListener.orderCartView).orderIdentity;
            // Each appended comment and coupon part begins with its own &, so the accumulated
            // strings can follow the CartID value directly.
            String url = UrlBuilder.getServerUrl(context, "") + "/weshop/order/WsOrderCartSubmit."
                    + UrlBuilder.extension + "?CartID=" + cartId + comment + coupon
                    + "&ReceiverId=" + receiverId + "&OrderIdentity=" + code
                    + UrlBuilder.getCommonParams(context);
            // 提交
            SubmitResult submit = new SubmitResult(
                    HttpClient.request(context, url, 0,
                            true, false));
            // 关闭进度条
            WeShopOrderCartView.getProgressDialog(submitTask.clickListener.orderCartView).dismiss();

            // 成功
            if (submit.result.success) {
                // 设置返回结果
                Intent result = new Intent();

                // Result code 10009 is set on every success, whether or not payment follows.
                WeShopOrderCartView.getActivity(submitTask.clickListener.orderCartView)
                        .setResult(10009, result);
                // 是否需要支付
                if (submit.needPay) {
                    // 支付方式
                    Intent intent = new Intent(
                            WeShopOrderCartView.getActivity(submitTask.clickListener.orderCartView),
                            WeShopPayActivity.class);
                    // The trade ids and pay types from the submit reply are what the pay screen
                    // receives.
                    intent.putExtra("TIDs", submit.tids);
                    intent.putExtra("PayTypeList",
                            submit.payTypes);
                    // Both follow-up screens use request code 60234, the same code the address
                    // picker uses.
                    WeShopOrderCartView.getActivity(submitTask.clickListener.orderCartView)
                            .startActivityForResult(intent,
                                    60234);

                } else {
                    // 付款成功
                    Intent intent = new Intent(
                            WeShopOrderCartView.getActivity(submitTask.clickListener.orderCartView),
                            BaseActivity.class);

                    // 装载信息
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200003;

                    // 装载resultCode用于标识付款成功
                    intent.putExtra("buyok", true);

                    // 装载info用于付款成功的链接重定向（重定向到某个指定的页面）
                    intent.putExtra("ActionItem", actionItem);

                    // 启动
                    WeShopOrderCartView.getActivity(submitTask.clickListener.orderCartView)
                            .startActivityForResult(intent,
                                    60234);
                }
            } else {
                // On failure, the server message is posted to the UI thread.
                WeShopOrderCartView.getHandler(submitTask.clickListener.orderCartView)
                        .post(new CartSubmitResultRunnable(this,
                                submit));
            }
        } catch (Exception e) {
            // 关闭进度条
            WeShopOrderCartView.getProgressDialog(submitTask.clickListener.orderCartView).dismiss();
            // After an error, the dialog is closed and the user told the order was not sent.
            e.printStackTrace();
            // This posts the fixed cart_network_error string, while a rejected reply shows the
            // server's own message. The dismissal just above runs again here because the exception
            // may come before the one after the request.
            WeShopOrderCartView.getHandler(submitTask.clickListener.orderCartView).post(new CartMessageRunnable(submitTask.clickListener.orderCartView,
                    WeShopOrderCartView.getActivity(submitTask.clickListener.orderCartView).getString(R.string.cart_network_error)));
        }
    }
}
