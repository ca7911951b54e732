package unnamed;

import android.view.View;

/**
 * Opens the goods in the first half of a shop home row: its own action (the goods detail).
 */
public final class ShopFirstItemClickListener implements View.OnClickListener {

    private ShopHomeAdapter adapter;
    private PersonalCenterItem item;

    public ShopFirstItemClickListener(ShopHomeAdapter adapter, PersonalCenterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
