package unnamed;

import android.view.View;

/**
 * Opens the goods in either half of a shop home row: its own action (the goods detail).
 */
public final class ShopHomeItemClickListener implements View.OnClickListener {

    private ShopHomeAdapter adapter;
    private PersonalCenterItem item;

    public ShopHomeItemClickListener(ShopHomeAdapter adapter, PersonalCenterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // The item is fixed when the listener is made, so each half of a row gets its own
        // listener.
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
