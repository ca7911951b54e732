package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Launches the item's action, then marks the personal center for refresh so it reloads on return.
 */
final class PersonalCenterSecondClickListener implements View.OnClickListener {
	private PersonalCenterContext context;
	private PersonalCenterItem item;

	PersonalCenterSecondClickListener(PersonalCenterContext context,
			PersonalCenterItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(this.context.activity, this.item.action, null);

		WeShopPersonalCenterView.setReloadPending(this.context.view, true);
	}
}
