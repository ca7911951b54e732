/*
 * Confirm handler for a dialog about an order's second link. It adds itemid and OID from the
 * order's first goods entry to the second link's parameters, and toUID with the seller uid to the
 * first link's. Each is added only when the parameter text does not already contain that name. It
 * then marks the second link confirmed and launches it through ActionLauncher into the order
 * view's content layout.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/**
 * 
 * 提示
 * 
 */
final class MyOrderConfirmListener implements DialogInterface.OnClickListener {

    /** listener */
    private OrderSecondLinkListener orderSecondLinkListener;

    /**
     * 构造函数
     * 
     * @param listener
     *            listener
     */
    MyOrderConfirmListener(OrderSecondLinkListener listener) {
        orderSecondLinkListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 补充商品ID
        if (((ActionItem) orderSecondLinkListener.order.links.get(1)).actionParam.indexOf("itemid") < 0) {
            ((ActionItem) orderSecondLinkListener.order.links.get(1)).actionParam += "&itemid="
                    + ((OrderGoods) orderSecondLinkListener.order.goods.get(0)).itemId;
        }

        // 补充订单ID
        if (((ActionItem) orderSecondLinkListener.order.links.get(1)).actionParam.indexOf("OID") < 0) {
            ((ActionItem) orderSecondLinkListener.order.links.get(1)).actionParam += "&OID="
                    + ((OrderGoods) orderSecondLinkListener.order.goods.get(0)).orderId;
        }

        // 补充对方用户ID
        if (((ActionItem) orderSecondLinkListener.order.links.get(0)).actionParam.indexOf("toUID") < 0) {
            ((ActionItem) orderSecondLinkListener.order.links.get(0)).actionParam += "&toUID="
                    + orderSecondLinkListener.order.sellerUid;

        }

        // 启动第二个链接
        ((ActionItem) orderSecondLinkListener.order.links.get(1)).confirmed = true;
        ActionLauncher.launch(orderSecondLinkListener.adapter.activity,
                (ActionItem) orderSecondLinkListener.order.links.get(1),
                WeShopMyOrderView.getContentLayout(orderSecondLinkListener.adapter.orderView), null, null);

    }
}
