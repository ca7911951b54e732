/*
 * Hides the menu bar and returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.main;

final class MenuHomeClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuHomeClickListener(final MenuItemAdapter menuItemAdapter) {
		adapter = menuItemAdapter;
	}

	@Override
	public final void onClick(final View view) {
		adapter.menuBar.hide();
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing main
		// instance and hands it the intent, instead of creating a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
