package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.ActionView;

final class ShowToastRunnable implements Runnable {
    private String message;
    private CatalogSpinnerListener self;

    ShowToastRunnable(CatalogSpinnerListener self, String message) {
        this.self = self;
        this.message = message;
    }

    /**
     * Shows the server message for a failed catalog request as a long toast.
     */
    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.self.actionView),
                message, Toast.LENGTH_LONG).show();
    }
}
