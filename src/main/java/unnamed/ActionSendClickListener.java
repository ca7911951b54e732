package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.ActionView;

/**
 * An {@link android.view.View.OnClickListener} for the {@link cn.ralrotra.client3088934.view.ActionView} class
 * <br/>
 * Sends the first action of the {@link ActionInfo} object when clicked
 * </br>
 */
public final class ActionSendClickListener implements View.OnClickListener {

	/**
	 * The {@link cn.ralrotra.client3088934.view.ActionView} object
	 */
	private ActionView actionView;
	
	/**
	 * The {@link ActionInfo} object
	 */
	private ActionInfo info;
	
	/**
	 * Create {@link cn.ralrotra.client3088934.view.ActionView} with a {@link ActionInfo}
	 * @param view
	 * @param info
	 */
	public ActionSendClickListener(final ActionView view, final ActionInfo info) {
		actionView = view;
		this.info = info;
	}

	@Override
	public final void onClick(final View view) {
		// Only the first action of the info is sent, so its action list must be non-empty or this
		// throws.
		ActionView.sendAction(actionView, ActionView.getActivity(actionView), (ActionItem)info.actions.get(0), ActionView.getCurrentData(actionView).param);
	}
}
