/*
 * Sends the order to the server on a worker thread and routes the buyer by the reply. It first
 * copies the comment and coupon choice into the order view. It then builds the submit URL from the
 * view's state and parses the reply. On success it opens the payment screen when payment is
 * needed, and otherwise a BaseActivity screen of action type 200003, both for result with code
 * 60234. A server refusal is posted to the UI thread as a message.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.WeShopPayActivity;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable
{
    /**
     * Package-visible so SubmitErrorRunnable can reach the order view through this task.
     */
    final SubmitOrderClickListener listener;

    SubmitOrderRunnable(SubmitOrderClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        
        SubmitOrderResult submitOrderResult;
        try
        {
            String deliver, buyComment;
            if (!WeShopOrderSubmitView.getCommentEdit(listener.submitView).getText().equals(""))
            {
                WeShopOrderSubmitView.setBuyComment(listener.submitView, WeShopOrderSubmitView.getCommentEdit(listener.submitView).getText().toString());
            }

            if (WeShopOrderSubmitView.getCouponId(listener.submitView) != -1)
            {
                // Stored as a ready query fragment and appended after the deliver parameter; with
                // coupon id -1, whatever fragment was stored before is left as it was.
                WeShopOrderSubmitView.setCouponParam(listener.submitView, "&couponId=" + WeShopOrderSubmitView.getCouponId(listener.submitView));
            }

            
            // 提交订单
            
            BaseActivity context = WeShopOrderSubmitView.getActivity(listener.submitView);
            String orderIdentity = WeShopOrderSubmitView.getOrderInfo(listener.submitView).orderIdentity;
            // The buy count comes from the buy item, not from the dialog's selected count.
            int buyCount = WeShopOrderSubmitView.getBuyItem(listener.submitView).buyCount;
            long skuId = WeShopOrderSubmitView.getBuyItem(listener.submitView).skuId;
            long itemId = WeShopOrderSubmitView.getBuyItem(listener.submitView).itemId;
            buyComment = WeShopOrderSubmitView.getBuyComment(listener.submitView);
            deliver = WeShopOrderSubmitView.getDeliver(listener.submitView);
            long receiverId = WeShopOrderSubmitView.getReceiverId(listener.submitView);
            
            StringBuilder sb = new StringBuilder();
            sb.append(UrlBuilder.getServerUrl(context, ""));
            sb.append("/weshop/order/WsOrderSubmit.");
            sb.append(UrlBuilder.extension);
            sb.append("?");
            sb.append("BuyCount=");
            sb.append(buyCount);
            sb.append("&ItemId=");
            sb.append(itemId);
            sb.append("&SkuId=");
            sb.append(skuId);
            sb.append("&BuyComment=");
            // Only the comment is URL-encoded, with the platform default charset used by the
            // one-argument URLEncoder.encode; the other values go into the query unencoded.
            sb.append(URLEncoder.encode(buyComment));
            sb.append("&ReceiverId=");
            sb.append(receiverId);
            sb.append("&OrderIdentity=");
            sb.append(orderIdentity);
            sb.append("&deliver=");
            sb.append(deliver);
            sb.append(WeShopOrderSubmitView.getCouponParam(listener.submitView));
            sb.append(UrlBuilder.getCommonParams(context));
            String url = sb.toString();
            
            // The request runs synchronously on this worker thread.
            submitOrderResult = new SubmitOrderResult(HttpClient.request(context, url, 0, true, false));
            
            // Dismissed before the reply is examined, so every outcome of a completed request
            // leaves the dialog closed.
            WeShopOrderSubmitView.getLoadingDialog(listener.submitView).dismiss();
            if (submitOrderResult.status.success)
            {
                if (submitOrderResult.needPay == true)
                {
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(listener.submitView), WeShopPayActivity.class);
                    // Uses the payee of the first order item only; the pay screen also gets the
                    // trade id and pay types from the reply.
                    intent.putExtra("toUID", ((OrderItem)WeShopOrderSubmitView.getOrderInfo(listener.submitView).itemList.get(0)).payeeId);
                    intent.putExtra("TID", submitOrderResult.tradeId);
                    intent.putExtra("PayTypeList", submitOrderResult.payTypeList);
                    WeShopOrderSubmitView.getActivity(listener.submitView).startActivityForResult(intent, 60234);
                }
                else
                {
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(listener.submitView), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    // The no-payment path passes buyok, the first item's seller id and this action
                    // type to BaseActivity.
                    actionItem.actionType = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("toUID", ((OrderItem)WeShopOrderSubmitView.getOrderInfo(listener.submitView).itemList.get(0)).sellerId);
                    intent.putExtra("ActionItem", actionItem);
                    WeShopOrderSubmitView.getActivity(listener.submitView).startActivityForResult(intent, 60234);
                }
            }
            else
            {
                // The refusal message is posted to the handler so it is shown on the UI thread,
                // and no screen is opened.
                WeShopOrderSubmitView.getHandler(listener.submitView).post(new SubmitErrorRunnable(this, submitOrderResult));
            }
        }
        catch (Exception e)
        {
            // On an exception, the dialog is dismissed and the user told the order was not sent.
            WeShopOrderSubmitView.getLoadingDialog(listener.submitView).dismiss();
            e.printStackTrace();
            WeShopOrderSubmitView.getHandler(listener.submitView).post(new OrderConfirmShowRunnable(listener.submitView,
                    WeShopOrderSubmitView.getActivity(listener.submitView).getString(R.string.cart_network_error)));
        }
    }
}
