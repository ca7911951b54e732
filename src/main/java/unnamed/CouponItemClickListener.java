/*
 * Opens the action attached to a tapped coupon row through ActionLauncher, if the row has one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,	long id) {
		// The list position is one ahead of the item index, so position 1 reads item 0 of the
		// activity's coupon list.
		if(MyCouponActivity.getCouponItems(activity).get(position - 1).actionItem != null){
			ActionLauncher.launch(MyCouponActivity.getContext(activity),
					MyCouponActivity.getCouponItems(activity).get(position - 1).actionItem, null);
		}
	}
}
