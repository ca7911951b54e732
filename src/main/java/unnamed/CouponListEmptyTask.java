/*
 * Shows the empty view and hides the pull list when the one-shot CouponListLoadTask finds no
 * coupons; the activity is reached through the parent task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MyCouponActivity;

final class CouponListEmptyTask implements Runnable {
	
	private CouponListLoadTask parentTask;
	
	CouponListEmptyTask(CouponListLoadTask task){
		this.parentTask = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.getPullListView(this.parentTask.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.parentTask.activity).setVisibility(View.VISIBLE);
	}
}
