/*
 * Switches the coupon screen to its empty state after a paged load yields no items: the pull list
 * is hidden and the empty view is shown.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MyCouponActivity;

final class CouponEmptyStateTask implements Runnable {
	
	private CouponPageLoadTask parentTask;
	
	CouponEmptyStateTask(CouponPageLoadTask task){
		this.parentTask = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.getPullListView(this.parentTask.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.parentTask.activity).setVisibility(View.VISIBLE);
	}
}
