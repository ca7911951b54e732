/*
 * On click, hands the action of the submit view's order info to ActionLauncher.launch, together
 * with the view's activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class OrderShopClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;

	public OrderShopClickListener(WeShopOrderSubmitView view) {
		this.submitView = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.submitView),
				WeShopOrderSubmitView.getOrderInfo(this.submitView).action, null);
	}
}
