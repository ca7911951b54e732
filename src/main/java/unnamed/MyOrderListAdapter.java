/*
 * List adapter for the my-orders screen. It builds one row per OrderGroup from the
 * mycenter_order_listitem layout and keeps the row's views in an OrderItemHolder stored as the
 * view's tag. Each filled row shows the title, the image and price of the first goods entry, the
 * status, the amount, a goods count and up to two link buttons. Each button's listener receives
 * this adapter and the order. MyOrderUpdateRunnable creates a new adapter for page 1 and, for
 * later pages, assigns items and calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * 我的订单列表显示Adapter
 * 
 */
public final class MyOrderListAdapter extends BaseItemAdapter {

    /** 订单界面 */
    final WeShopMyOrderView orderView;

    /** list数据 */
    ArrayList items = new ArrayList();

    /** 父Activity */
    BaseActivity activity;
    private LayoutInflater inflater;

    /**
     * 我的订单列表显示Adapter
     * 
     * @param orderView
     *            订单界面
     * @param activity
     *            父Activity
     * @param listConfig
     *            列表配置对象
     */
    public MyOrderListAdapter(WeShopMyOrderView orderView,
            BaseActivity activity, ListConfig listConfig,
            ArrayList dataList) {
        // getCount, getItem and createItemView all read items, which is set to the same list
        // passed to the superclass.
        super(activity, listConfig, dataList);
        this.orderView = orderView;
        // 关联父Activity
        this.activity = activity;
        // 初始化LayoutInflater
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = dataList;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The id is the row position, so it changes whenever rows before it are added or removed.
        return index;
    }

    /**
     * 显示一条Item
     * 
     * @param index
     *            Item位置
     */
    @Override
    public final View createItemView(int index, View convertView, ViewGroup parent) {

        // 取Item的数据
        OrderGroup itemOrder = (OrderGroup) items.get(index);

        // A row whose order is null, has id 0 or below, or has no goods is not filled, and
        // convertView is returned untouched.
        if (itemOrder != null && itemOrder.id > 0 && itemOrder.goods != null
                && itemOrder.goods.size() > 0) {
            // 初始化convertView（重复使用，提高性能）
            if (convertView == null || convertView.getTag() == null) {
                // A holder is built when there is no view to reuse, or when a recycled view has no
                // tag, such as one returned untouched by the check above.
                OrderItemHolder holder = new OrderItemHolder(orderView);
                convertView = inflater.inflate(R.layout.mycenter_order_listitem, null);

                holder.titleText = (TextView) convertView
                        .findViewById(R.id.order_title);
                holder.image = (ImageView) convertView
                        .findViewById(R.id.panic_goods_img);
                holder.statusText = (TextView) convertView
                        .findViewById(R.id.order_status);
                holder.amountText = (TextView) convertView
                        .findViewById(R.id.order_amount);
                // 显示数量
                holder.countText = (TextView) convertView
                        .findViewById(R.id.borrow_item_count);
                holder.totalText = (TextView) convertView
                        .findViewById(R.id.order_total);
                holder.firstLinkButton = (TextView) convertView
                        .findViewById(R.id.order_first_link);
                holder.secondLinkButton = (TextView) convertView
                        .findViewById(R.id.order_second_link);
                // 设置Tag利于重用convertView
                convertView.setTag(holder);
            }

            // 刷新convertView数据
            OrderItemHolder holder = (OrderItemHolder) convertView.getTag();
            // Every field is set on each call, because a recycled row still shows the previous
            // order's values.
            holder.titleText.setText(itemOrder.title);

            // 图片
            activity.imageLoader.loadImage(activity, ApiClient.imageUrl(activity,
                    ((OrderGoods) itemOrder.goods.get(0)).imageUrl, 0, 0), holder.image, 0, 0, null, 0);

            // The total text replaces each # in order_total_count with the number of goods
            // entries, so an order with three goods shows 3 there.
            holder.statusText.setText(itemOrder.statusText);

            // 用第一个Goods的金额
            holder.amountText.setText(((OrderGoods) itemOrder.goods.get(0)).price.format());

            // 显示数量
            holder.countText.setText(itemOrder.amount.format());

            // 个数总计
            holder.totalText
                    .setText(activity.getString(R.string.order_total_count).replace("#",
                            String.valueOf((itemOrder.goods.size()))));
            
            // The first button needs at least one link and the second at least two. A new listener
            // is attached on each bind, replacing the one left from the row's earlier order.
            if (itemOrder.links != null && itemOrder.links.size() > 0) {
                holder.firstLinkButton.setVisibility(View.VISIBLE);
                holder.firstLinkButton.setText(((ActionItem) itemOrder.links.get(0)).title);
                holder.firstLinkButton
                        .setOnClickListener(new OrderFirstLinkListener(this, itemOrder));
            } else {
                holder.firstLinkButton.setVisibility(View.GONE);
            }

            if (itemOrder.links != null && itemOrder.links.size() >= 2) {
                holder.secondLinkButton.setVisibility(View.VISIBLE);
                holder.secondLinkButton.setText(((ActionItem) itemOrder.links.get(1)).title);
                holder.secondLinkButton
                        .setOnClickListener(new OrderSecondLinkListener(this, itemOrder));
            } else {
                holder.secondLinkButton.setVisibility(View.GONE);
            }
            // 设置监听
            convertView.setOnClickListener(new OrderItemClickListener(this, itemOrder));
        }
        return convertView;
    }
}
