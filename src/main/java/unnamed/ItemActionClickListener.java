package unnamed;

import android.view.View;

/**
 * A goods row's first button: opens the goods' first action (e.g. its logistics).
 */
public final class ItemActionClickListener implements View.OnClickListener {

    private OrderDetailAdapter adapter;
    private OrderGoods goods;

    public ItemActionClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // Only the first action is opened; the goods must have at least one action by the time the
        // button is pressed.
        ActionLauncher.launch(adapter.activity, goods.actions.get(0), null);
    }
}
