package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.BaseMenuBar;

/**
 * A menu entry for an action: closes the menu and opens the action, keeping its group.
 */
final class MenuItemClickListener implements View.OnClickListener {

    private MenuItemAdapter adapter;
    private ActionItem item;

    MenuItemClickListener(MenuItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        adapter.menuBar.hide();
        // The menu bar's inner item goes along with the action, so the opened screen keeps the
        // menu's group.
        ActionLauncher.launch(adapter.activity, item, BaseMenuBar.getInnerItem(adapter.menuBar));
    }
}
