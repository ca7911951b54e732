package unnamed;

import cn.ralrotra.client3088934.view.CListGridImgTxtView;

/**
 * Loads the image-text grid's current page in the background and hands it, or the error, to the
 * UI thread.
 */
public final class GridImgTxtLoadTask implements Runnable {

    private CListGridImgTxtView view;

    public GridImgTxtLoadTask(CListGridImgTxtView gridView) {
        view = gridView;
    }

    @Override
    public final void run() {
        // Loading is set before the request, so the scroll listener's isLoading test starts no
        // second load meanwhile.
        CListGridImgTxtView.setLoading(view, true);
        GridData data = null;
        Exception error = null;
        try {
            data = ApiClient.loadGrid(CListGridImgTxtView.getActivity(view), CListGridImgTxtView.getActionItem(view),
                    "", CListGridImgTxtView.getPageIndex(view), 0, null);
        } catch (Exception e) {
            error = e;
        }
        // Data and error go to the handler's thread together, and only there does the grid change.
        CListGridImgTxtView.getHandler(view).post(new GridImgTxtUpdateTask(view, data, error));
    }
}
