package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Launches the item's action, then flags the personal center so it reloads when shown again.
 */
final class PersonalCenterItemClickListener implements View.OnClickListener {
	private PersonalCenterContext context;
	private PersonalCenterItem item;

	/**
	 * One listener per bound cell; getView makes a new one each time a row is shown.
	 */
	PersonalCenterItemClickListener(PersonalCenterContext context,
			PersonalCenterItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// item.action is null when the JSON had no Action object.
		ActionLauncher.launch(this.context.activity, this.item.action, null);

		// The reload flag is set after launch so the view reloads when the user comes back.
		WeShopPersonalCenterView.setReloadPending(context.view, true);
	}
}
