/*
 * Marker overlay for content items on the map. The constructor adds an overlay item for each item
 * with coordinates and keeps the matching items in the same order. A first tap on a marker shows
 * the popup with its title, and a second tap launches the default or first action. Any map tap
 * first hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3088934.MapCardActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay {
	
	private GeoPoint[] points;
	private CListMapView view;
	private TextView titleView;
	private ArrayList items;

	public PoiOverlay(CListMapView listMapView, Drawable marker, ArrayList list, MapView mapView) {
		super(marker, mapView);
		view = listMapView;
		items = list;
		
		// Items with an empty latitude or longitude leave a null point and add no overlay item.
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++) {
			// Coordinates are compared only with the empty string, so a null or non-numeric value
			// throws.
			if ((!((ContentItem) items.get(i)).detail.mapItem.latitude.equals(""))
					&& (!((ContentItem) items.get(i)).detail.mapItem.longitude.equals(""))) {
				points[i] = new GeoPoint(
						(int) (Double.parseDouble(((ContentItem) items.get(i)).detail.mapItem.latitude) * 1E6), 
						(int) (Double.parseDouble(((ContentItem) items.get(i)).detail.mapItem.longitude) * 1E6));
				// The view's list is appended to, not cleared, so it must start empty for overlay
				// indexes to match item indexes.
				CListMapView.getOverlayItems(view).add(new OverlayItem(points[i], "", ""));
			}
		}
		// Only the items with a marker stay, so that overlay indexes are item indexes.
		items = new ArrayList(items);
		// Removing from the end keeps unchecked indexes valid; for example, points [p, null, p,
		// null] remove index 3 and then 1, leaving items 0 and 2.
		for (int i = points.length - 1; i >= 0; i--) {
			if (points[i] == null) {
				items.remove(i);
			}
		}
	}
	
	@Override
	protected final boolean onTap(int index) {
		// A tap on the already selected marker acts on it; a tap on any other marker only selects
		// it.
		if (CListMapView.getSelectedIndex(view) == index) {
			ContentItem item = (ContentItem) items.get(CListMapView.getSelectedIndex(view));
			
			// An item without actions ignores the second tap and stays selected.
			if (item.actions != null && item.actions.size() > 0) {
				
				// The first action is the fallback when none is marked default.
				ActionItem action = (ActionItem) item.actions.get(0);

				for (int i = 0; i < item.actions.size(); i++) {
					if (((ActionItem) item.actions.get(i)).isDefault) {
						action = (ActionItem) item.actions.get(i);
						
						break;
					}
				}
				
				if (action != null) {
					// The selection is cleared first, so the next tap on this marker shows the
					// popup again.
					CListMapView.setSelectedIndex(view, -1);
					
					// Type 16 opens MapCardActivity with the item's map data in the extras instead
					// of going through ActionLauncher.
					if (action.type == 16) {
						Intent intent = new Intent(CListMapView.getActivity(view), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle extras = new Bundle();
						extras.putSerializable("mapitem", item.detail.mapItem);
						intent.putExtras(extras);
						CListMapView.getActivity(view).startActivity(intent);
						
						return true;
					}
					
					ActionLauncher.launch(CListMapView.getActivity(view), action, null);
				}
				
				return true;
			}
		} else {
			// The popup moves to the tapped marker's point and takes its title from the item at
			// the same index.
			GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(view).get(index)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), 
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, 
							point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.map_title_text);
			titleView.setText(((ContentItem) items.get(index)).detail.mapItem.title);
			CListMapView.setSelectedIndex(view, index);
		}
		
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		
		return super.onTap(p, mapView);
	}
}
