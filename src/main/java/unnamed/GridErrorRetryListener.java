/*
 * Handles the retry button of the load-error dialog: it shows the grid's loading dialog again and
 * reruns the grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
	
	private GridErrorRunnable parent;
	
	GridErrorRetryListener(GridErrorRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getLoadingDialog(parent.task.view).show();
		new Thread(CListGridView.getLoadTask(parent.task.view)).start();
	}
}
