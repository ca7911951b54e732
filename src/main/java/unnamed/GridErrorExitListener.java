/*
 * Handles the negative button of the load-error dialog by finishing the activity that hosts the
 * grid view of the failed load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGridView;

final class GridErrorExitListener implements DialogInterface.OnClickListener {
	
	private GridErrorRunnable parent;
	
	GridErrorExitListener(GridErrorRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(parent.task.view).finish();
	}
	
}
