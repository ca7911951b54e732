/*
 * Saves the typed note into both the seller's remark and the cart row, then closes the dialog and
 * redraws the totals.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * Keeps the note typed for a seller and closes the seller's dialog.
 */
public final class CartNoteSaveClickListener implements View.OnClickListener {

    private WeShopOrderCartView cartView;
    private SellerRemark remark;
    private CartGroup group;
    private TextView input;
    private Dialog dialog;

    public CartNoteSaveClickListener(WeShopOrderCartView cartView, SellerRemark remark, CartGroup group, TextView input,
            Dialog dialog) {
        this.cartView = cartView;
        this.remark = remark;
        this.group = group;
        this.input = input;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // Trimmed, so a note of spaces alone counts as empty.
        remark.remark = input.getText().toString().trim();
        group.note = remark.remark;
        // noteType 1 marks a row with a note and 0 one without; for example "  " trims to "" and
        // gives 0.
        group.noteType = remark.remark.length() > 0 ? 1 : 0;
        dialog.dismiss();
        WeShopOrderCartView.showTotals(cartView);
    }
}
