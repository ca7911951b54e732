/*
 * Opens the receiver for editing. The click starts BaseActivity for result with request code
 * 60234, passing IsModify true, the current ReceiverInfo and an ActionItem of type 213. The
 * loading dialog is shown and dismissed within the same click, around the startActivityForResult
 * call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressDetailEditClickListener implements
		View.OnClickListener {
	private WeShopReceiverAddressDetailView detailView;

	public ReceiverAddressDetailEditClickListener(
			WeShopReceiverAddressDetailView view) {
		this.detailView = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(this.detailView).show();

		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.detailView),
				BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo",
				WeShopReceiverAddressDetailView.getReceiverInfo(this.detailView));
		ActionItem item = new ActionItem();
		item.type = 213;
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressDetailView.getActivity(this.detailView)
				.startActivityForResult(intent, 60234);

		WeShopReceiverAddressDetailView.getLoadingDialog(this.detailView).dismiss();
	}
}
