/*
 * Handles a choice in a dialog listing a result's actions: a position inside the action list
 * launches that action, and the position just past it reruns the grid load unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGridView;

public final class GridItemClickListener implements DialogInterface.OnClickListener {

	private CListGridView view;
	private ActionResult result;
	private Context context;
	private CharSequence[] titles;
	
	public GridItemClickListener(CListGridView gridView, ActionResult result, Context context, CharSequence[] titles) {
		view = gridView;
		this.result = result;
		this.context = context;
		this.titles = titles;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// For example, with 3 actions, which 0 to 2 launch an action, which 3 starts a new load
		// thread, and anything above 3 does nothing.
		if (which < result.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) result.actions.get(which), null);
		} else {
			// 最后一个为加载更多
			if ((which == result.actions.size()) && (!result.noRetry)) {
				new Thread(CListGridView.getLoadTask(view)).start();
			}
		}
	}
}
