/*
 * Opens a home-screen cell's action when the cell is clicked, launching it from the adapter's
 * activity with no group item.
 */
package unnamed;

import android.view.View;

/**
 * A home-screen cell's click: opens its action.
 */
final class ActionItemClickListener implements View.OnClickListener {

    private ItemAdapter adapter;
    private ActionItem item;

    ActionItemClickListener(ItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
