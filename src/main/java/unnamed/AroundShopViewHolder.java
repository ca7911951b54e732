/*
 * Caches the views of one nearby-shop row, filled once by AroundShopAdapter, so a recycled row is
 * rebound without lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3088934.component.RoundImageView;
import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * 周边店铺缓存
 */
public final class AroundShopViewHolder {
	TextView nameView;//店名
	TextView discountView;//折扣图标
	TextView hoursView;//营业时间
	TextView addressView;//店地址
	RoundImageView logoView;
	
	public AroundShopViewHolder(WeShopAroundView aroundView) {};
}
