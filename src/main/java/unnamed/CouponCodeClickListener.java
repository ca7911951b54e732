package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.MyCouponActivity;

/**
 * The list's "enter a code" row: the code dialog.
 */
public final class CouponCodeClickListener implements View.OnClickListener {

    private MyCouponActivity activity;

    public CouponCodeClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The dialog is built and shown by the activity; this listener holds no state.
        MyCouponActivity.showCodeDialog(activity);
    }
}
