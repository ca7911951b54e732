package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopPersonalCenterView;

/**
 * Launches the item's action, then flags the personal center so it reloads when shown again.
 */
final class PersonalCenterFirstClickListener implements View.OnClickListener {
	private PersonalCenterContext holder;
	private PersonalCenterItem item;

	PersonalCenterFirstClickListener(PersonalCenterContext holder,
			PersonalCenterItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(this.holder.activity, this.item.action, null);

		// The refresh flag is set after launch so the view reloads when the user comes back.
		WeShopPersonalCenterView.setNeedsRefresh(holder.view, true);
	}
}
