/*
 * Adapts an OrderDetailData's items into rows for an order detail page. getView picks one of two
 * layouts per item. An item whose goods field is non-null becomes a goods row with image,
 * promotion, title, content, price, count and up to two action buttons. Any other item becomes a
 * header row filled from the shared data's tabs and transaction time rather than from the item.
 * Row positions double as ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3088934.BaseActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.client3088934.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
	/**
	 * Obtained from the activity's layout inflater service; used for both row layouts.
	 */
	private LayoutInflater inflater;

	/**
	 * Shared by all rows: items gives one entry per position, while tabs and transactionTime fill
	 * every header row.
	 */
	private OrderDetailData data;
	/**
	 * Package-visible; also supplies the image loader and the string and color resources used
	 * while binding.
	 */
	BaseActivity activity;

	/**
	 * The page argument is not stored.
	 */
	public OrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity activity, OrderDetailData data) {
		super();
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.data = data;
	}

	@Override
	public final int getCount() {
		// Counts header entries as well as goods entries, since both kinds live in the same items
		// list and are told apart only in getView.
		return data.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return data.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it follows the row's place in the list rather than the
		// item.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// 订单条目内容
		OrderGoods orderItem = (OrderGoods) getItem(position);

		if (orderItem != null) {
			// 订单商品列表
			if (orderItem.goods != null) {
				// 订单条目内容
				OrderGoodsHolder holder = null;
				// A new holder and view are built when there is nothing to recycle or the recycled
				// view carries no tag; the layout is inflated without a parent.
				if (convertView == null
						|| (convertView != null && convertView.getTag() == null)) {
					holder = new OrderGoodsHolder(this);

					convertView = inflater.inflate(R.layout.weshop_orderitem,
							null);

					holder.photo = (ImageView) convertView
							.findViewById(R.id.orderitem_huiphoto);
					holder.promotionText = (TextView) convertView
							.findViewById(R.id.orderitem_promotion);
					holder.titleText = (TextView) convertView
							.findViewById(R.id.orderitem_huititle);
					holder.subtitleText = (TextView) convertView
							.findViewById(R.id.orderitem_huicontent);
					holder.priceText = (TextView) convertView
							.findViewById(R.id.orderitem_huiprice);
					holder.countText = (TextView) convertView
							.findViewById(R.id.count);
					holder.firstButton = (TextView) convertView
							.findViewById(R.id.action1);
					holder.secondButton = (TextView) convertView
							.findViewById(R.id.action2);
				} else {
					// Reuses the holder stored as the recycled view's tag, skipping the
					// findViewById lookups.
					holder = (OrderGoodsHolder) convertView.getTag();
				}

				// The photo is loaded on every bind, whether the row was recycled or newly
				// inflated.
				String url = ApiClient.getImageUrl(activity, orderItem.imageUrl, 0);
				activity.imageLoader.loadImage(activity, url, holder.photo, 0, 0, null, 0);

				// Promotion shows only when non-null and non-empty; otherwise it is set GONE so a
				// recycled row does not keep an earlier item's promotion.
				if (orderItem.promotion != null && !orderItem.promotion.equals("")) {
					holder.promotionText.setVisibility(View.VISIBLE);
					holder.promotionText.setText(orderItem.promotion);
				} else {
					holder.promotionText.setVisibility(View.GONE);
				}
				holder.titleText.setText(orderItem.title);
				holder.subtitleText.setText(orderItem.content);
				// price must be non-null here, or format throws.
				holder.priceText.setText(orderItem.price.format());
				// The count is appended straight after the weshop_buycount string with no
				// separator, so a count of 3 adds just "3" to its end.
				holder.countText.setText(activity
						.getString(R.string.weshop_buycount)
						+ orderItem.count);

					// Only actions at index 0 and 1 get buttons, and only when the entry is
					// non-null; each missing one is set GONE so a recycled row hides stale
					// buttons. Entries past index 1 are ignored, so a list of size 1 shows the
					// first button and hides the second.
					if (orderItem.actions != null) {
						//第一个按钮
						if(orderItem.actions.size() > 0 && orderItem.actions.get(0) != null){						
							holder.firstButton.setVisibility(View.VISIBLE);
							holder.firstButton.setText(((ActionItem) orderItem.actions.get(0)).name);
							// Types 244 and 245 get the btn_second background with
							// new_content_text color; every other type gets btn_main_comment with
							// white text.
							if (((ActionItem) orderItem.actions.get(0)).type != 244 && ((ActionItem) orderItem.actions.get(0)).type != 245) {// 普通button样式
								holder.firstButton.setBackgroundResource(R.drawable.btn_main_comment);
								holder.firstButton.setTextColor(Color.WHITE);
							} else {// 白色button样式
								holder.firstButton.setBackgroundResource(R.drawable.btn_second);
								holder.firstButton.setTextColor(activity.getResources().getColor(R.color.new_content_text));
							}
							// The listener receives the whole item rather than the single action.
							holder.firstButton.setOnClickListener(new ItemActionClickListener(this, orderItem));
						}
						else	//移除button
						{
							holder.firstButton.setVisibility(View.GONE);
						}
						
						//第二个按钮
						if(orderItem.actions.size() > 1 && orderItem.actions.get(1) != null){						
							holder.secondButton.setVisibility(View.VISIBLE);
							holder.secondButton.setText(((ActionItem) orderItem.actions.get(1)).name);
							// Same styling rule as the first button, applied to index 1; its click
							// goes to SecondActionClickListener.
							if (((ActionItem) orderItem.actions.get(1)).type != 244 && ((ActionItem) orderItem.actions.get(1)).type != 245) {// 普通button样式
								holder.secondButton.setBackgroundResource(R.drawable.btn_main_comment);
								holder.secondButton.setTextColor(Color.WHITE);
							} else {// 白色button样式
								holder.secondButton.setBackgroundResource(R.drawable.btn_second);
								holder.secondButton.setTextColor(activity.getResources().getColor(R.color.new_content_text));
							}
							holder.secondButton.setOnClickListener(new SecondActionClickListener(this, orderItem));
						}
						else	//移除button
						{
							holder.secondButton.setVisibility(View.GONE);
						}
					}
					else			//移除整个底部的下按钮
					{
						// Without an actions list both buttons are hidden.
						holder.firstButton.setVisibility(View.GONE);
						holder.secondButton.setVisibility(View.GONE);				
					}
				// Clicking anywhere on the goods row goes to OrderGoodsClickListener, apart from
				// the two button listeners.
				convertView
						.setOnClickListener(new OrderGoodsClickListener(this, orderItem));
			} else {
				// 订单条目顶部状态和底部的交易时间
				OrderInfoHolder infoHolder = null;
				// Header rows follow the same recycling rule with the weshop_order_tab layout.
				if (convertView == null
						|| (convertView != null && convertView.getTag() == null)) {
					infoHolder = new OrderInfoHolder(this);

					convertView = inflater.inflate(R.layout.weshop_order_tab,
							null);

					infoHolder.firstText = (TextView) convertView
							.findViewById(R.id.tab_txt1);
					infoHolder.secondText = (TextView) convertView
							.findViewById(R.id.tab_txt2);
					infoHolder.thirdText = (TextView) convertView
							.findViewById(R.id.tab_txt3);
					infoHolder.timeLabelText = (TextView) convertView
							.findViewById(R.id.tab_transactiontime_item);
					infoHolder.timeText = (TextView) convertView
							.findViewById(R.id.tab_transactiontime_text);
				} else {
					infoHolder = (OrderInfoHolder) convertView.getTag();
				}

				// Every header row shows the same three tab texts and transaction time from data,
				// whatever its position.
				infoHolder.firstText.setText(data.tabs.first);
				infoHolder.secondText.setText(data.tabs.second);
				infoHolder.thirdText.setText(data.tabs.third);

				infoHolder.timeLabelText.setText(data.transactionTime.label);
				infoHolder.timeText.setText(data.transactionTime.time);
			}
		}

		// Returns the bound row, or the incoming convertView untouched when the item was null.
		return convertView;
	}

}
