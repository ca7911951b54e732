/*
 * Asks the activity to refresh its list for the items a paged load has just stored.
 */
package unnamed;

import cn.ralrotra.client3088934.MyCouponActivity;

final class CouponListUpdateTask implements Runnable {
	
	private CouponPageLoadTask parentTask;
	
	CouponListUpdateTask(CouponPageLoadTask task){
		this.parentTask = task;
	}

	@Override
	public final void run() {
		MyCouponActivity.notifyListChanged(this.parentTask.activity);
	}
}
