package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * An {@link android.content.DialogInterface.OnClickListener} for the {@code ActionView} class
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * The {@link cn.ralrotra.client3088934.view.ActionView} parent view
	 */
	private ActionView actionView;
	
	/**
	 * The {@link ActionResult} object for action
	 */
	private ActionResult result;
	
	/**
	 * The {@linkplain CharSequence} array for options list
	 */
	private CharSequence[] items;
	
	/**
	 * Create OnClickListener object for the {@link cn.ralrotra.client3088934.view.ActionView} object 
	 * @param view
	 * @param actionResult
	 * @param sequences
	 */
	public ActionDialogClickListener(final ActionView view, final ActionResult actionResult, final CharSequence[] sequences) {
		actionView = view;
		result = actionResult;
		items = sequences;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Dialog rows map to the action list first, so index 0 to size minus 1 launches that
		// action.
		if (which < result.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(actionView), (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.finished) {
			ActionView.getProgressDialog(actionView).show();
			(new Thread(ActionView.getLoadRunnable(actionView))).start();
		} else if (which == items.length - 1) {
			// The last row closes the activity; it is reached only when the earlier checks fail
			// for that index.
			ActionView.getActivity(actionView).finish();
		}
	}
}
