/*
 * Shows action items as a row of text tabs, reusing a TextTabViewHolder kept in each row's tag. A
 * title is colored active when its position equals the view's active tab index and normal
 * otherwise. The sort icon comes from sortState, and clicking a title selects that tab and
 * reloads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
	private ArrayList list;
	private LayoutInflater inflater;
	/**
	 * Grid view that owns the tabs; in getView a local of the same name shadows it, so this.view
	 * is used there.
	 */
	final CListGridView view;
	
	public TextListAdapter(CListGridView gridView, ArrayList objects) {
		super();
		view = gridView;
		
		list = objects;
		inflater = (LayoutInflater)
		CListGridView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return list.size(); 
	}

	@Override
	public final Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		TextTabViewHolder holder = null;
		View view = convertView;
		
		final ActionItem item = (ActionItem) list.get(position);
		
		// A null item returns convertView unchanged, which may itself be null.
		if (item != null) {
			// A recycled view without a holder tag is inflated again instead of reused.
			if (view == null || view.getTag() == null) {
				holder = new TextTabViewHolder(this);
				view = inflater.inflate(R.layout.listitem_texttab, null);
				holder.title = (TextView) view.findViewById(R.id.text_title);
				holder.icon = (ImageView) view.findViewById(R.id.active_icon);
				view.setTag(holder);
			} else {
				holder = (TextTabViewHolder) view.getTag();
			}
			
			// 判断是否为激活状态，更新激活状态颜色
			if (CListGridView.getActiveTabIndex(this.view) == position) {
				holder.title.setTextColor(
						this.view.getResources().getColor(R.color.text_active));
			} else {
				holder.title.setTextColor(
						this.view.getResources().getColor(R.color.text_normal));
			}
			
			// 更新列表图标状态
			if (item.sortState == 10) {
				holder.icon.setImageResource(R.drawable.desc_normal);
			} else if (item.sortState == 11) {
				holder.icon.setImageResource(R.drawable.asc_normal);
			} else {
				holder.icon.setImageDrawable(null);
			}
			
			holder.title.setText(item.title);
			holder.title.setOnClickListener(new TextClickListener(this, item));
		}
		
		return view;
	}
}
