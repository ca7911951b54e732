/*
 * Holds a label and its price, both as strings.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderSubmitView;

public final class OrderPriceInfo
{

    public OrderPriceInfo(WeShopOrderSubmitView view)
    {
    }

    public String label;
    public String price;
}
