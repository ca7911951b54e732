/*
 * Caches an area row's name view so the row can be reused; the constructor argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * 城市列表项缓存
 */
public final class AreaViewHolder {
	TextView areaNameView;//城市名
	
	public AreaViewHolder(WeShopAroundView weShopAroundView) {};
}
