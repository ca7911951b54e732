package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

import java.util.List;

/**
 * A coupon tapped in a seller's coupon dialog: it becomes the seller's choice (the first line,
 * "none", clears it) and the cart's total follows.
 */
public final class CartPromotionItemClickListener implements AdapterView.OnItemClickListener {

    private WeShopOrderCartView cartView;
    private List lines;
    private CouponChoice choice;

    public CartPromotionItemClickListener(WeShopOrderCartView cartView, List lines, CouponChoice choice) {
        this.cartView = cartView;
        this.lines = lines;
        this.choice = choice;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only the tapped line stays selected; every other line is cleared.
        for (int i = 0; i < lines.size(); i++) {
            ((CartLine) lines.get(i)).selected = i == position;
        }
        CartLine line = (CartLine) lines.get(position);
        // A line of type 0 clears the choice: id -1 and not selected, whatever that line's own id.
        choice.couponId = line.type == 0 ? -1 : line.id;
        choice.selected = line.type != 0;
        WeShopOrderCartView.showTotals(cartView);
    }
}
