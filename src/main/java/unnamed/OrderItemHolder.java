/*
 * Holds the views of one my-orders row. MyOrderListAdapter fills it when inflating a row and reads
 * it back from the row's tag; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopMyOrderView;

/**
 * 订单列表项控件
 * 
 */
public final class OrderItemHolder {

    TextView titleText;
    ImageView image;
    TextView statusText;
    TextView amountText;
    TextView countText;
    TextView totalText;
    TextView firstLinkButton;
    TextView secondLinkButton;

    OrderItemHolder(WeShopMyOrderView view) {
    }

}
