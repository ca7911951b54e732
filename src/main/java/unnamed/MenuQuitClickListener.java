/*
 * Hides the menu bar first, then asks the shared application instance to exit, so the menu is
 * closed before the app goes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MyApplication;

/**
 * The menu's quit entry: closes the app.
 */
final class MenuQuitClickListener implements View.OnClickListener {

    private MenuItemAdapter adapter;

    MenuQuitClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.hide();
        MyApplication.instance.exit();
    }
}
