/*
 * On a worker thread, fetches the map list into the view and turns a failed status or an exception
 * into a message.
 */
package unnamed;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListGMapView;

/**
 * Loads the Google-style map's items on a worker thread, then shows them on the UI thread.
 */
public final class GMapLoadTask implements Runnable {

    private CListGMapView view;

    public GMapLoadTask(CListGMapView mapView) {
        view = mapView;
    }

    @Override
    public final void run() {
        String failure = null;
        try {
            CListGMapView.setData(view, ApiClient.loadMapList(view, view.actionItem));
            if (!CListGMapView.getData(view).result.success) {
                failure = CListGMapView.getData(view).result.message;
            }
        } catch (Exception e) {
            ApiClient.log("gmap list: " + e);
            failure = view.getString(R.string.FailNetWork);
        }
        // Posted on every path, with failure null on success, so markers or the error appear on
        // the UI thread.
        view.handler.post(new GMapMarkersTask(view, failure));
    }
}
