/*
 * Runs on the UI thread to apply a freight reply to the cart screen. On success it takes the first
 * item of each cart group and copies a label and name onto it from each freight item of the same
 * kind, then refreshes the adapter. It then sets the view's freight from each quote with a
 * positive status and a non-empty price value. Finally it rewrites the total as goods total minus
 * discount plus freight. On failure it only shows the server message.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * 运费返回结果处理
 * 
 */
final class CartFreightResultRunnable implements Runnable {

    private FreightResponse freightResult;

    /** 读取运费 */
    private CartFreightLoadRunnable freightTask;

    /**
     * 运费返回结果处理
     * 
     * @param freightTask
     *            读取运费
     * @param freightResult
     *            运费返回结果
     */
    CartFreightResultRunnable(CartFreightLoadRunnable freightTask, FreightResponse freightResult) {
        this.freightTask = freightTask;
        this.freightResult = freightResult;
    }

    @Override
    public void run() {
        // 解析结果成功
        if (freightResult.result.success) {
            // Only element 0 of each group is changed, and each group needs at least one item,
            // since get(0) is called unchecked.
            for (int i = 0; i < freightTask.activityResultListener.orderCartView
                    .cartGroups.size(); i++) {
                // 每组第一个结算商品
                CartItemInfo freightInfo = (CartItemInfo) ((ArrayList) freightTask.activityResultListener.orderCartView
                        .cartGroups.get(i)).get(0);
                // When several freight items share a kind, the last match wins, because each match
                // overwrites label and name.
                for (int j = 0; j < freightResult.items.size(); j++) {
                    FreightItem freightItem = (FreightItem) freightResult.items.get(j);
                    if (freightInfo.kind == freightItem.kind) {
                        // Status -1 or 0 shows the receive_my_title string as label and the quote
                        // message as name. Status 1 shows the message as label and the formatted
                        // price as name. Any other status leaves the item as it was.
                        switch (freightItem.quote.status) {
                            case -1:
                            case 0:
                                freightInfo.label =
                                    WeShopOrderCartView.getActivity(freightTask.activityResultListener.orderCartView)
                                            .getResources()
                                            .getString(R.string.receive_my_title);
                                freightInfo.name = freightItem.quote.message;
                                break;
                            case 1:
                                freightInfo.label = freightItem.quote.message;
                                freightInfo.name = freightItem.quote.price.display();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            // 通知数据改变
            WeShopOrderCartView.getAdapter(freightTask.activityResultListener.orderCartView)
                    .notifyDataSetChanged();
            // 设置运费
            for (int i = 0; i < freightResult.items.size(); i++) {

                FreightQuote quote = ((FreightItem) freightResult.items.get(i)).quote;
                // setFreight is called once for each qualifying quote, and Double.parseDouble
                // throws NumberFormatException for a value that is not a number.
                if (quote.status > 0 && quote.price != null && quote.price.value != null
                        && !quote.price.value.equals("")) {

                    // After this loop the total is formatted with two decimals; for example, goods
                    // 100, discount 10 and freight 8.5 give the prefix followed by 98.50.
                    WeShopOrderCartView.setFreight(freightTask.activityResultListener.orderCartView,
                            Double.parseDouble(quote.price.value));
                }
            }
            // 总额计算
            WeShopOrderCartView.getTotalView(freightTask.activityResultListener.orderCartView).setText(
                    WeShopOrderCartView.getTotalPrefix(freightTask.activityResultListener.orderCartView)
                            + String.format("%.2f",
                            WeShopOrderCartView.getGoodsTotal(freightTask.activityResultListener.orderCartView)
                                    - WeShopOrderCartView.getDiscount(freightTask.activityResultListener.orderCartView)
                                    + WeShopOrderCartView.getFreight(freightTask.activityResultListener.orderCartView)));
        } else {
            // On failure the items, freight and total text all stay as they were.
            WeShopOrderCartView.showMessage(freightTask.activityResultListener.orderCartView,
                    WeShopOrderCartView.getActivity(freightTask.activityResultListener.orderCartView),
                    freightResult.result.message);
        }
    }
}
