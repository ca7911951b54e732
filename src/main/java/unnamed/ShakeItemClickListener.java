/*
 * A click launches the first action of the view's current shake item from the view's activity;
 * that item must have at least one action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {

	private ShakeHolder owner;
	
	ShakeItemClickListener(ShakeHolder holder) {
		owner = holder;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(
				CShakeView.getActivity(owner.view), (ActionItem) CShakeView.getShakeItem(owner.view).actions.get(0), null);
	}
}
