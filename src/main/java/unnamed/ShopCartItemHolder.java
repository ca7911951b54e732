package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopOrderCartView;

/**
 * 购物车列表项缓存
 */
public final class ShopCartItemHolder {
	/**
	 * Holder for one cart row's views, so a recycled row is rebound without repeated view lookups.
	 */
	LinearLayout bottomLayout;
	LinearLayout infoLayout;//店信息布局
	ImageView logoView;//店logo
	TextView nameView;//店名
	ImageView iconView;//折
	TextView ratingView;//店评星级
	TextView hoursView;//营业时间
	TextView addressView;//店地址
	TextView phoneView;//店电话
	TextView distanceView;//距离
	TextView discountView;//折扣

	/**
	 * The view argument is not stored; the holder only carries view references.
	 */
	ShopCartItemHolder(WeShopOrderCartView view) {}
}
