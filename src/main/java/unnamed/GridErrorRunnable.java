/*
 * Shows an alert for a failed grid load on the grid view's handler, with the exception message as
 * text, a retry button that reruns the load and a return button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListGridView;

final class GridErrorRunnable implements Runnable {
	final GridLoadTask task;
	private Exception error;
	
	GridErrorRunnable(GridLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		// Any exception raised while building or showing the dialog is caught and ignored.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(task.view))
			.setIcon(R.drawable.dialog_alert_icon)
			.setTitle(R.string.error_alert_title)
			.setMessage(error.getMessage())
			.setPositiveButton(
					R.string.retry_text, new GridErrorRetryListener(this))
			.setNegativeButton(
					R.string.return_text, new GridErrorExitListener(this)).show();
		} catch (Exception e) {
		}
	}
}
