/*
 * Loads the map list for the view's activity and action item on the thread that runs this task,
 * keeps any failure text, and posts a MapShowTask carrying that text to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListMapView;

/**
 * Loads the map module's items on a worker thread, then shows them on the UI thread.
 */
public final class MapLoadTask implements Runnable {

    private CListMapView view;

    public MapLoadTask(CListMapView mapView) {
        view = mapView;
    }

    @Override
    public final void run() {
        // Null means success; MapShowTask treats any non-null value as an error message to show.
        String failure = null;
        try {
            CListMapView.setData(view, ApiClient.loadMapList(CListMapView.getActivity(view), CListMapView.getActionItem(view)));
            if (!CListMapView.getData(view).result.success) {
                failure = CListMapView.getData(view).result.message;
            }
        } catch (Exception e) {
            ApiClient.log("map list: " + e);
            failure = CListMapView.getActivity(view).getString(R.string.FailNetWork);
        }
        // Posted on both the success and failure paths, so MapShowTask always gets the chance to
        // dismiss the loading dialog.
        CListMapView.getHandler(view).post(new MapShowTask(view, failure));
    }
}
