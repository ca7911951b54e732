/*
 * A click on a tab title makes that tab's action item the view's selected tab and reloads the grid
 * for it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CListGridView;

final class TextClickListener implements View.OnClickListener {

	private TextListAdapter adapter;
	private ActionItem item;
	
	TextClickListener(TextListAdapter textListAdapter, ActionItem item) {
		adapter = textListAdapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		CListGridView.setSelectedTab(adapter.view, item);
		CListGridView.reloadTab(adapter.view);
	}
}
