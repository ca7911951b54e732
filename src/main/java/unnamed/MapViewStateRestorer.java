/*
 * Passes a saved Bundle to onRestoreInstanceState of the map view that the static
 * CListMapView.getMapView returns.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3088934.view.CListMapView;

public class MapViewStateRestorer {

    public MapViewStateRestorer(CListMapView listMapView) {}

    public void restoreState(Bundle savedState) {
        CListMapView.getMapView().onRestoreInstanceState(savedState);
    }
}
