/*
 * Shows a given message as a long toast on the ActionView's activity; CatalogSpinnerListener posts
 * it when the server reports a failed status.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.ActionView;

final class ShowToastRunnable implements Runnable {
    private String message;
    private CatalogSpinnerListener listener;

    ShowToastRunnable(CatalogSpinnerListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.listener.actionView),
                message, Toast.LENGTH_LONG).show();
    }
}
