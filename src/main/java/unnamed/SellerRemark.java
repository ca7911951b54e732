package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * A buyer's note to one seller of the cart (shopId: the seller's number). Remark defaults to an
 * empty string rather than null, together with a shop id.
 */
public final class SellerRemark
{

    public SellerRemark(WeShopOrderCartView view)
    {
        // shopId is not set here and stays 0 until assigned.
        remark = "";
    }

    /**
     * Package-private, so only code in this package reads or sets the note.
     */
    String remark;
    public int shopId;
}
