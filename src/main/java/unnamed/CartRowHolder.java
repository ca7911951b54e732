/*
 * Caches the child views of one cart row. A product row fills only nameView, priceView and
 * quantityInput, a group row fills only the others, and the null fields tell the two apart.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

public final class CartRowHolder
{

    CartRowHolder(WeShopOrderCartView view)
    {
    }

    TextView titleView;
    TextView amountView;
    TextView subtitleView;
    TextView detailView;
    TextView discountView;
    TextView noteView;
    EditText quantityInput;
    LinearLayout promoLayout;
    RelativeLayout actionLayout;
    RelativeLayout bottomLayout;
    TextView promoView;
    TextView nameView;
    TextView priceView;
    TextView statusView;
}
