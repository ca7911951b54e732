/*
 * Puts a loaded page of orders into the my-orders list on the UI thread. It hides the loading view
 * and appends every order of the stored reply to the view's order list. It then refreshes the
 * existing adapter for pages after the first, or builds a new MyOrderListAdapter and sets it on
 * the list view. The loading flag is cleared at the end, also for an empty page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 向列表中填充订单信息
 * 
 */
public final class MyOrderUpdateRunnable implements Runnable {
    private WeShopMyOrderView orderView;

    /**
     * 构造函数
     * 
     * @param orderView
     */
    public MyOrderUpdateRunnable(WeShopMyOrderView orderView) {
        this.orderView = orderView;

    }

    @Override
    public void run() {
        // 修改"正在加载"信息显示
        WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.GONE);

        // An empty page leaves both the list and the adapter untouched.
        if (WeShopMyOrderView.getOrderResult(orderView).orders.size() > 0) {
            Iterator<OrderGroup> iterator = ((ArrayList<OrderGroup>) WeShopMyOrderView.getOrderResult(orderView).orders)
                    .iterator();
            while (iterator.hasNext()) {
                OrderGroup orderItem = iterator.next();

                WeShopMyOrderView.getOrderList(orderView).add(orderItem);
            }

            // On page 2 the same list holds pages 1 and 2, so notifying the existing adapter shows
            // both. A page index of 1 or below builds a fresh adapter over the list.
            if (WeShopMyOrderView.getPageIndex(orderView) > 1) {

                // 更新原有的列表adapter(使用原有视图对象)
                WeShopMyOrderView.getAdapter(orderView).items = WeShopMyOrderView.getOrderList(orderView);
                // 直接通知显示列表数据有变更，以完成新载入数据的显示
                WeShopMyOrderView.getAdapter(orderView).notifyDataSetChanged();
            } else {
                // 新的数据
                WeShopMyOrderView
                        .setAdapter(orderView, new MyOrderListAdapter(
                                orderView, WeShopMyOrderView.getActivity(orderView), WeShopMyOrderView
                                        .getListConfig(orderView), WeShopMyOrderView
                                        .getOrderList(orderView)));
                // 设置列表adapter
                WeShopMyOrderView
                        .getListView(orderView)
                        .setAdapter(WeShopMyOrderView.getAdapter(orderView));
            }
        }
        // 取消loading状态(主要用于取消首次数据正在加载的状态)
        WeShopMyOrderView.setLoading(orderView, false);
    }
}
