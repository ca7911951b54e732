/*
 * Builds the rows of the nearby-shops list from ShopInfo objects through BaseItemAdapter's
 * createItemView hook. Each row's views are looked up once into an AroundShopViewHolder stored as
 * the row's tag. Every bind sets each field again, so a recycled row does not keep an earlier
 * shop's logo, text or badge. Logos load through the host activity's image loader at 70 by 70.
 */
package unnamed;

import android.content.Context;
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

public final class AroundShopAdapter extends BaseItemAdapter {
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * This is the same list object the super constructor gets, held by reference, so shops the
	 * load task appends show after notifyDataSetChanged.
	 */
	private ArrayList shops = new ArrayList();
	private WeShopAroundView aroundView;
	
	/**
	 * The ListView argument is not kept.
	 */
	AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity,
			ListConfig config, ArrayList shops, ListView listView) {
		super(activity, config, shops);
		this.aroundView = aroundView;
		this.activity = activity;
		this.shops = shops;
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	protected final View createItemView(int position, View convertView, ViewGroup parent) {
		AroundShopViewHolder holder;
		// Only a view tagged with an AroundShopViewHolder is reused; anything else is inflated
		// afresh.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundShopViewHolder)) {
			convertView = this.inflater.inflate(R.layout.around_shop_item, null);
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
		ShopInfo shop = (ShopInfo) shops.get(position);
		// A null entry returns the row untouched, still showing whatever it showed before.
		if (shop != null) {
			// The string fields are assumed non-null; an empty value clears the recycled row's old
			// text or image.
			if(!shop.logoUrl.equals("")) {
				activity.imageLoader.loadImage(activity, shop.logoUrl, holder.logoView, 70, 70, "", 0);
			} else {
				holder.logoView.setImageDrawable(null);
			}
			if (!shop.name.equals("")) {
				holder.nameView.setText(shop.name);
			} else {
				holder.nameView.setText("");
			}
			if(!shop.businessHours.equals("")) {
				// An empty hours value shows the label followed by a "none yet" placeholder
				// instead of a bare label.
				holder.hoursView.setText("营业时间: " + shop.businessHours);
			} else {
				holder.hoursView.setText("营业时间: 暂无");
			}
			if (!shop.address.equals("")) {
				holder.addressView.setText(shop.address);
			} else {
				holder.addressView.setText("");
			}
			// Only discount type 1 shows the badge, with the discount character on the
			// discount_tag_bg colour.
			switch(shop.discountType) {
				case 1: {
					holder.discountView.setVisibility(View.VISIBLE);
					holder.discountView.setText("折");
					holder.discountView.setBackgroundColor(aroundView.getResources().
							getColor(R.color.discount_tag_bg));
					break;
				}
				default: {
					// INVISIBLE, so the badge keeps its space; type 1 shows it again on a
					// recycled row.
					holder.discountView.setVisibility(View.INVISIBLE);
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
	public final Object getItem(int position) {
		return (ShopInfo) shops.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
}
