package unnamed;

import cn.ralrotra.client3088934.view.CListMapView;

/**
 * On the UI thread once the map module's items are in: the map with their markers, or, where the
 * load failed, its message. A module without items shows the bare map.
 */
public final class MapShowTask implements Runnable {

    private CListMapView view;
    private String failure;

    public MapShowTask(CListMapView mapView, String failure) {
        view = mapView;
        this.failure = failure;
    }

    @Override
    public final void run() {
        // Dismissed first, whatever the outcome.
        CListMapView.getLoadingDialog(view).dismiss();
        if (failure != null) {
            ActionLauncher.showError(CListMapView.getActivity(view), failure, null);
        } else if (CListMapView.getData(view).contentItems.size() > 0) {
            new MapInitTask(view).run();
        }
    }
}
