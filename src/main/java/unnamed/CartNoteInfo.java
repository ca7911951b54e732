package unnamed;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * Remark defaults to an empty string rather than null, together with a count.
 */
public final class CartNoteInfo
{

    public CartNoteInfo(WeShopOrderCartView weshopordercartview)
    {
        remark = "";
    }

    String remark;
    public int count;
}
