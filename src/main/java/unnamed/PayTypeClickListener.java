package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.PaylistActivity;

/**
 * A way to pay tapped in the payment list: pays that way.
 */
public final class PayTypeClickListener implements AdapterView.OnItemClickListener {

    private PaylistActivity activity;

    public PayTypeClickListener(PaylistActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped row's position is passed as the choice of payment.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        PaylistActivity.pay(activity, position);
    }
}
