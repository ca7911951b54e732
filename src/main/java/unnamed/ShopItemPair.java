/*
 * Holds the one or two products of a shop home row; either may be null.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopShopHomeView;

public final class ShopItemPair {
    public ShopItemPair(WeShopShopHomeView view) {
        super();
    }
    public PersonalCenterItem first;
    public PersonalCenterItem second;
}
