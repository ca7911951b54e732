/*
 * A dialog click listener whose onClick does nothing; the WeShopReceiverAddressAddView given to
 * its constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressAddView;

public final class DialogNoopClickListener implements DialogInterface.OnClickListener {
	public DialogNoopClickListener(WeShopReceiverAddressAddView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
