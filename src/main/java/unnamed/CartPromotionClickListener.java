/*
 * Opens the cart view's promotion dialog for one group, passing its groupId together with that
 * group's info list and promotion lines.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartPromotionClickListener
    implements View.OnClickListener
{

    CartPromotionClickListener(CartAdapter cartAdapter, CartGroup group)
    {
        adapter = cartAdapter;
        item = group;
    }

    public final void onClick(View view)
    {
        // The map lookups run at click time, so the dialog gets the map contents as they are when
        // tapped, not as they were when the row was bound.
        WeShopOrderCartView.showPromotionDialog(adapter.cartView, item.groupId, (List)adapter.cartView.itemInfoMap.get(Integer.valueOf(item.groupId)), (ArrayList)adapter.cartView.promotionMap.get(Integer.valueOf(item.groupId)));
    }

    private CartAdapter adapter;
    private CartGroup item;
}
