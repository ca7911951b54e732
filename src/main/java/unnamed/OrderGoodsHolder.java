package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a goods row in an order's detail.
 */
final class OrderGoodsHolder {

    ImageView photo;
    TextView promotionText;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    TextView countText;
    TextView firstButton;
    TextView secondButton;

    /**
     * The adapter is not kept; the adapter fills the view fields after construction.
     */
    OrderGoodsHolder(OrderDetailAdapter adapter) {
    }
}
