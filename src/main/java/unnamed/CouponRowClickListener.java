package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MyCouponActivity;

/**
 * A coupon row's button: accept (1) or reject (-1) the coupon offered, or draw (0) the one on
 * offer by its key.
 */
final class CouponRowClickListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private CouponItem coupon;
    private int action;

    CouponRowClickListener(MyCouponActivity activity, CouponItem coupon, int action) {
        this.activity = activity;
        this.coupon = coupon;
        this.action = action;
    }

    public final void onClick(View v) {
        // Drawing goes through the activity by key; accept and reject go by logId on a new thread.
        if (action == 0) {
            MyCouponActivity.drawCoupon(activity, coupon.key);
        } else {
            // Any positive action accepts and any negative one rejects.
            new Thread(action > 0 ? new AcceptCouponRunnable(activity, coupon.logId) : new RejectCouponRunnable(activity, coupon.logId)).start();
        }
    }
}
