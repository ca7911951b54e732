/*
 * Supplies the rows of the area pop-up list from a list of CityItem objects, and each row shows
 * its area's name. A row is inflated once and then reused: each new row gets an AreaViewHolder tag
 * that holds its name TextView, so a recycled row skips the lookup. Item ids are the positions
 * themselves.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopAroundView;

import java.util.ArrayList;

public final class AreaListAdapter extends BaseAdapter {
	private WeShopAroundView aroundView;//周边页
	/**
	 * The constructor replaces this with the caller's list, which is held by reference, so changes
	 * the caller makes show after notifyDataSetChanged.
	 */
	private ArrayList areas = new ArrayList();
	private LayoutInflater inflater;
	
	public AreaListAdapter(WeShopAroundView weShopAroundView, BaseActivity activity, ArrayList areas) {
		super();
		this.aroundView = weShopAroundView;
		this.areas = areas;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return areas.size();
	}

	@Override
	public final Object getItem(int index) {
		return (CityItem) areas.get(index);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		// A view is reused only if its tag is an AreaViewHolder; a view with no tag or another tag
		// is inflated afresh.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AreaViewHolder)) {
			convertView = inflater.inflate(R.layout.area_list_item, null);
			holder = new AreaViewHolder(aroundView);
			holder.areaNameView = (TextView) convertView.findViewById(R.id.area_name);
			convertView.setTag(holder);// 为View设置标签
		} else {
			holder = (AreaViewHolder) convertView.getTag();// 取出holder
		}
		CityItem area = (CityItem) areas.get(position);
		// A null entry leaves the recycled row showing its earlier name.
		if (area != null) {
			holder.areaNameView.setText(area.name);
		}
		
		return convertView;
	}

}
