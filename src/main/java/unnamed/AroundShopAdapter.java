package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.component.RoundImageView;
import cn.ralrotra.client3088934.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Binds shops to list rows, reusing recycled rows through their AroundShopViewHolder tag.
 */
public final class AroundShopAdapter extends BaseItemAdapter {
	private BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList shops = new ArrayList();
	private WeShopAroundView aroundView;
	
	AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity,
			ListConfig c, ArrayList shops, ListView lv) {
		super(activity, c, shops);
		this.aroundView = aroundView;
		this.activity = activity;
		this.shops = shops;
		this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
	}

	@Override
	protected final View createItemView(int position, View convertView, ViewGroup parent) {
		AroundShopViewHolder holder;
		// A row is reinflated if it has no tag or a tag of another holder type, because recycled
		// rows may come from another layout.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundShopViewHolder)) {
			convertView = this.inflater.inflate(2130903174, null);
			holder = new AroundShopViewHolder(aroundView);
			holder.logoView = (RoundImageView) convertView.findViewById(R.id.shop_logo);
			holder.discountView = (TextView) convertView.findViewById(R.id.hot_text);
			holder.nameView = (TextView) convertView.findViewById(R.id.shop_name);
			holder.hoursView = (TextView) convertView.findViewById(R.id.business_hours);
			holder.addressView = (TextView) convertView.findViewById(R.id.shop_address);
			convertView.setTag(holder);
		} else {
			holder = (AroundShopViewHolder) convertView.getTag();
		}
		ShopInfo si = (ShopInfo) shops.get(position);
		if (si != null) {
			// The string fields are assumed non-null; an empty value clears the recycled row's old
			// text or image.
			if(!si.logoUrl.equals("")) {
				activity.imageLoader.loadImage(activity, si.logoUrl, holder.logoView, 70, 70, "", 0);
			} else {
				holder.logoView.setImageDrawable(null);
			}
			if (!si.name.equals("")) {
				holder.nameView.setText(si.name);
			} else {
				holder.nameView.setText("");
			}
			if(!si.businessHours.equals("")) {
				// An empty value shows "暂无" so a recycled row never keeps another shop's hours.
				holder.hoursView.setText("营业时间: " + si.businessHours);
			} else {
				holder.hoursView.setText("营业时间: 暂无");
			}
			if (!si.address.equals("")) {
				holder.addressView.setText(si.address);
			} else {
				holder.addressView.setText("");
			}
			// Only type 1 shows the "折" badge.
			switch(si.discountType) {
				case 1: {
					holder.discountView.setVisibility(0);
					holder.discountView.setText("折");
					holder.discountView.setBackgroundColor(aroundView.getResources().
							getColor(2131230808));
					break;
				}
				default: {
					// Visibility 4 is INVISIBLE, so the badge keeps its space; type 1 shows it
					// again (0, VISIBLE) on a recycled row.
					holder.discountView.setVisibility(4);
					break;
				}
			}
		}
		return convertView;
	}

	@Override
	public final int getCount() {
		return shops.size();
	}

	@Override
	public final Object getItem(int idx) {
		return (ShopInfo) shops.get(idx);
	}

	@Override
	public final long getItemId(int pos) {
		// Item ids are positions and are not stable across reloads.
		return pos;
	}
}
