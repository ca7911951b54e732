/*
 * Runs on the UI thread after the cart request threw, and toasts the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
    private AddToCartRunnable parent;
    private Exception exception;

    AddToCartErrorRunnable(AddToCartRunnable parent, Exception exception) {
        this.parent = parent;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // String.valueOf turns a null message into the text null instead of passing null to the
        // toast.
        Toast.makeText(WeShopDetailPageView.getActivity(this.parent.owner.view), String.valueOf(this.exception.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
