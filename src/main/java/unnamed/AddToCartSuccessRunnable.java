/*
 * Applies a successful add-to-cart on the UI thread: it confirms with a toast, shows the cart
 * badge with the new count and closes the progress dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
    private AddToCartRunnable parent;
    private CartAddResult result;

    AddToCartSuccessRunnable(AddToCartRunnable parent, CartAddResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.parent.owner.view), WeShopDetailPageView.getActivity(this.parent.owner.view).getResources()
                .getString(R.string.cart_add_success), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartBadge(this.parent.owner.view).setVisibility(View.VISIBLE);
        // The empty-string concatenation turns the int count into text, so setText is not handed
        // an int, which it would treat as a resource id.
        WeShopDetailPageView.getCartBadge(this.parent.owner.view).setText("" + this.result.cartCount);
        // Copies the count into the static MyApplication field, which is shared beyond this page.
        MyApplication.cartCount = this.result.cartCount;
        WeShopDetailPageView.getProgressDialog(this.parent.owner.view).dismiss();
    }
}
