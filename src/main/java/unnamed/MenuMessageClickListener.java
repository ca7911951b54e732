/*
 * Hides the menu, then builds a bare ActionItem of type 250, named with the menu's message label,
 * and launches it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.R;

/**
 * The menu's messages entry: opens the message list (action type 250).
 */
final class MenuMessageClickListener implements View.OnClickListener {

    private MenuItemAdapter adapter;

    MenuMessageClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.hide();
        ActionItem item = new ActionItem();
        item.type = 250;
        item.name = adapter.activity.getString(R.string.menu_message);
        // Passes a null group, unlike MenuItemClickListener, which passes the menu bar's inner
        // item.
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
