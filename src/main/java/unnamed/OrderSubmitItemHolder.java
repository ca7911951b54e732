package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

/**
 * Row holder for the order submit list; it caches the title text view.
 */
public final class OrderSubmitItemHolder
{

    OrderSubmitItemHolder(WeShopOrderSubmitView view)
    {
    }

    TextView titleView;
}
