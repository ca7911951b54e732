/*
 * Calls onPause on the map view returned by the static CListMapView.getMapView.
 */
package unnamed;

import cn.ralrotra.client3088934.view.CListMapView;

public class MapViewPauseHelper {

    public MapViewPauseHelper(CListMapView listMapView) {}

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
