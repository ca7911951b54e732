package unnamed;

import cn.ralrotra.client3088934.MyCouponActivity;
import cn.ralrotra.client3088934.component.XListView;

/**
 * The coupon list pulled down (the first page again) or at its end (the next page).
 */
public final class CouponListListener implements XListView.IXListViewListener {

    private MyCouponActivity activity;

    public CouponListListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        // The page resets to 1 first, so the reload starts from the first page.
        MyCouponActivity.setCurrentPage(activity, 1);
        // run() is called directly, so the refresh runs on the calling thread, not a new one.
        new CouponRefreshTask(activity).run();
    }

    public final void onLoadMore() {
        MyCouponActivity.loadMore(activity);
    }
}
