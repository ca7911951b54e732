package unnamed;

import android.view.View;

/**
 * A goods row's second button: opens the goods' second action (e.g. its evaluation).
 */
public final class SecondActionClickListener implements View.OnClickListener {

    private OrderDetailAdapter adapter;
    private OrderGoods goods;

    public SecondActionClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // Uses the goods' second action, at index 1; goods with fewer than two actions throw here.
        ActionLauncher.launch(adapter.activity, goods.actions.get(1), null);
    }
}
