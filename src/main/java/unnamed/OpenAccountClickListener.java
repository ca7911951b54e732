package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3088934.ManageAccountActivity;

final class OpenAccountClickListener implements DialogInterface.OnClickListener {
	
	private ManageAccountHolder holder;

	OpenAccountClickListener(ManageAccountHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.holder.host.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.holder.host.activity.startActivity(intent);
	}
}
