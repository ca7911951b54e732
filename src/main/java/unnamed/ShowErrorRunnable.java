package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.view.ActionView;

final class ShowErrorRunnable implements Runnable {
    private Exception error;
    private CatalogSpinnerListener self;

    ShowErrorRunnable(CatalogSpinnerListener self, Exception error) {
        this.self = self;
        this.error = error;
    }

    /**
     * Shows the exception message as a long toast. The message may be null.
     */
    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.self.actionView),
                error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
