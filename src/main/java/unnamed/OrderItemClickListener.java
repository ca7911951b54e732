package unnamed;

import android.view.View;

/**
 * Opens the tapped order's detail, the action the server gives with the order.
 */
public final class OrderItemClickListener implements View.OnClickListener {

    private MyOrderListAdapter adapter;
    private OrderGroup order;

    public OrderItemClickListener(MyOrderListAdapter adapter, OrderGroup order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // An order without an action ignores the tap.
        if (order.action != null) {
            ActionLauncher.launch(adapter.activity, order.action, null);
        }
    }
}
