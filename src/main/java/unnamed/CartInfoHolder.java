/*
 * Holds the one text view that a promotion info row shows.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

public final class CartInfoHolder
{

    CartInfoHolder(WeShopOrderCartView view)
    {
    }

    TextView valueView;
}
