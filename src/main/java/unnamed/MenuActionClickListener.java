/*
 * Forwards a click on a menu row to the menu bar's menu listener, and does nothing when no
 * listener is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuActionClickListener(MenuItemAdapter menuItemAdapter) {
		adapter = menuItemAdapter;
	}

	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getMenuListener(adapter.menuBar) != null) BaseMenuBar.getMenuListener(adapter.menuBar).onMenuAction();
	}
}
