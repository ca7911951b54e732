/*
 * Posted to the UI thread when the server answers the cart request with a failure status, and
 * briefly toasts the status message the server returned.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable {
    private AddToCartRunnable parent;
    private CartAddResult result;

    AddToCartFailRunnable(AddToCartRunnable parent, CartAddResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.parent.owner.view), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
