/*
 * Shows a freshly loaded coupon list: it makes the pull list visible, hides the empty view and
 * binds a new CouponAdapter over the activity's items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MyCouponActivity;

final class CouponListShowTask implements Runnable {
	
	private CouponListLoadTask parentTask;
	
	CouponListShowTask(CouponListLoadTask task){
		this.parentTask = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.getPullListView(this.parentTask.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.parentTask.activity).setVisibility(View.GONE);
		// A new adapter is built on each run, so it wraps whichever list setCouponItems stored
		// last.
		CouponAdapter adapter = new CouponAdapter(this.parentTask.activity, MyCouponActivity.getContext(this.parentTask.activity),
				MyCouponActivity.getCouponItems(this.parentTask.activity));
		MyCouponActivity.getPullListView(this.parentTask.activity).setAdapter(adapter);
	}
}
