package unnamed;

import android.content.Context;

import cn.ralrotra.client3088934.component.XListView;

/**
 * The coupon list: pull to refresh, more at its end; lastPageLoaded is set once the last page is in.
 */
public class CouponListView extends XListView {

    /**
     * Starts false; nothing in this class sets or reads it.
     */
    public boolean lastPageLoaded;

    public CouponListView(Context context) {
        super(context);
    }
}
