package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CShakeView;

/**
 * A shake that brought an item without actions: a dialog on the view's activity tells that there
 * is nothing new this time, with only a return button.
 */
public final class ShakeEmptyRunnable implements Runnable {

	private CShakeView view;

	public ShakeEmptyRunnable(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Any exception from building or showing the dialog is caught here and never reaches the
		// looper.
		try {
			// Any error while showing the dialog is logged and not rethrown.
			new AlertDialog.Builder(CShakeView.getActivity(view))
			.setIcon(R.drawable.dialog_alert_icon)
			.setTitle(R.string.error_alert_title)
			.setMessage(R.string.shake_success)
			.setNegativeButton(R.string.return_text, new DialogCancelListener(this))
				.show();
		} catch (Exception e) {
			// Only printed; the shake page stays as it was.
			e.printStackTrace();
		}
	}
}
