package unnamed;

import android.view.View;

/**
 * A goods row of an order's detail tapped: opens what the server gives for the goods, where it
 * gives something.
 */
public final class OrderGoodsClickListener implements View.OnClickListener {

    private OrderDetailAdapter adapter;
    private OrderGoods goods;

    public OrderGoodsClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // A row without an action ignores the tap.
        if (goods.action != null) {
            ActionLauncher.launch(adapter.activity, goods.action, null);
        }
    }
}
