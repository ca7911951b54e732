/*
 * Confirms a range chosen in a dialog on the order submit view. The click closes the dialog,
 * stores the MyRange value in the submit data's rangeValue, and writes the same value into the
 * range text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.MyRange;
import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class RangeSelectListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;
	private Dialog dialog;
	private MyRange range;

	public RangeSelectListener(WeShopOrderSubmitView view, Dialog dialog,
			MyRange range) {
		super();
		this.view = view;
		this.dialog = dialog;
		this.range = range;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		WeShopOrderSubmitView.getSubmitData(this.view).rangeValue = this.range.getValue();
		// getValue is read a second time and boxed as an Integer for the weshop_order_range format
		// string, so a value of 5 fills the format's placeholder with 5.
		WeShopOrderSubmitView.getRangeText(this.view).setText(
				String.format(this.view.getResources().getString(
						R.string.weshop_order_range), Integer
						.valueOf(this.range.getValue())));
	}
}
