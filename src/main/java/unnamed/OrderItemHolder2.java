package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a goods row in an order's detail.
 */
final class OrderItemHolder2 {

    ImageView photo;
    TextView promotionText;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    TextView countText;
    TextView firstButton;
    TextView secondButton;

    OrderItemHolder2(OrderDetailAdapter adapter) {
    }
}
