/*
 * Plain data for a promotion entry; CartAdapter shows the first entry's name as a group's promo
 * text.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

public final class CartItemInfo
{

    public CartItemInfo(WeShopOrderCartView view)
    {
    }

    public String label;
    public int kind;
    public String name;
}
