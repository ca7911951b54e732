/*
 * Caches the five text views of one address row, so ReceiverAddressAdapter looks them up only when
 * the row is inflated.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
    TextView nameText;
    TextView       phoneText;
    TextView       postcodeText;
    TextView       addressText;
    TextView       defaultText;

    ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {
        super();
    }
}
