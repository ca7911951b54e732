/*
 * Click handler that starts LocalSettingsActivity from the holder's activity; the clicked view is
 * not read.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {

	private SettingsHolder holder;

	OpenSettingsClickListener(SettingsHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(holder.activity, LocalSettingsActivity.class);
		holder.activity.startActivity(intent);
	}
}
