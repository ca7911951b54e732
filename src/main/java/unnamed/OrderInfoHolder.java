package unnamed;

import android.widget.TextView;

/**
 * The views of an order detail's status row: three status texts and the order's time.
 */
final class OrderInfoHolder {

    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView timeLabelText;
    TextView timeText;

    /**
     * The adapter is not kept; the adapter sets the text views after construction.
     */
    OrderInfoHolder(OrderDetailAdapter adapter) {
    }
}
