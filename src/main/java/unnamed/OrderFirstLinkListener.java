/*
 * Opens the order's first link through ActionLauncher, with no group.
 */
package unnamed;

import android.view.View;

/**
 * The order row's first link (e.g. the logistics): opens it.
 */
public final class OrderFirstLinkListener implements View.OnClickListener {

    private MyOrderListAdapter adapter;
    private OrderGroup order;

    public OrderFirstLinkListener(MyOrderListAdapter adapter, OrderGroup order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Requires links to hold at least one element, and that element must be an ActionItem.
        ActionLauncher.launch(adapter.activity, (ActionItem) order.links.get(0), null);
    }
}
