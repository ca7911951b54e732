/*
 * Shows an exception's message as a long toast on the ActionView's activity;
 * CatalogSpinnerListener posts it to the handler when its background request throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.ActionView;

final class ShowErrorRunnable implements Runnable {
    private Exception error;
    private CatalogSpinnerListener listener;

    ShowErrorRunnable(CatalogSpinnerListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.listener.actionView),
                error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
