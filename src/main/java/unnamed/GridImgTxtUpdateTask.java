package unnamed;

import cn.ralrotra.client3088934.view.CListGridImgTxtView;

/**
 * Shows a loaded page of the image-text grid, or its failure, on the UI thread.
 */
final class GridImgTxtUpdateTask implements Runnable {

    private CListGridImgTxtView view;
    private GridData data;
    private Exception error;

    GridImgTxtUpdateTask(CListGridImgTxtView gridView, GridData data, Exception error) {
        view = gridView;
        this.data = data;
        this.error = error;
    }

    @Override
    public final void run() {
        // Data or error may be null. showPage gets both on the handler's thread.
        CListGridImgTxtView.showPage(view, data, error);
    }
}
