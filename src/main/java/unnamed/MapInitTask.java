/*
 * Sets up the map for a list of content items. It centers the map on the first item at zoom 14
 * with clicks and built-in zoom controls, and adds a PoiOverlay of the items with the marker
 * drawable. It then refreshes and adds a hidden popup that the overlay later moves over a tapped
 * marker.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 初始化地图
 *
 */
public final class MapInitTask implements Runnable {

	private CListMapView view;
	
	public MapInitTask(CListMapView mapView) {
		view = mapView;
	}
	
	@Override
	public final void run() {
		// Coordinate strings are parsed and multiplied by one million into the integer E6 form
		// GeoPoint takes; for example, 31.5 becomes 31500000. The first item must exist and parse,
		// or this throws.
		GeoPoint point = new GeoPoint(
				(int) (Double.parseDouble(((ContentItem) CListMapView.getData(view).contentItems.get(0)).detail.mapItem.latitude) * 1E6), 
				(int) (Double.parseDouble(((ContentItem) CListMapView.getData(view).contentItems.get(0)).detail.mapItem.longitude) * 1E6));
		CListMapView.getMapController(view).setZoom(14);
		CListMapView.getMapController(view).setCenter(point);
		
		CListMapView.getMapController(view).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		
		// 设置 poi图层
		Drawable poiMarker = view.getResources().getDrawable(R.drawable.poi_marker);
		// Bounds give the marker its intrinsic size; a drawable with empty bounds draws nothing.
		poiMarker.setBounds(0, 0, poiMarker.getIntrinsicWidth(), poiMarker.getIntrinsicHeight());
		CListMapView.setOverlay(view, new PoiOverlay(view, poiMarker, CListMapView.getData(view).contentItems, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(view));
		// The PoiOverlay constructor fills the overlay item list, so the items are added only
		// after it is built.
		CListMapView.getOverlay(view).addItem(CListMapView.getOverlayItems(view));
		
		//refresh map
		CListMapView.getMapView().refresh();
		
		CListMapView.setPopupView(CListMapView.getActivity(view).getLayoutInflater().inflate(R.layout.map_popup, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(), 
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
						0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
