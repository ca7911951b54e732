package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.view.WeShopAroundView;

/**
 * Opens the detail page for the tapped shop.
 */
public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;
	
	public AroundShopItemClickListener(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the shops list directly, so the list must match the adapter's rows.
		ShopInfo si = (ShopInfo) WeShopAroundView.getShops(aroundView).get(position);
		ActionItem ai = new ActionItem();
		// Action type 281 is passed to ShopDetailTask, together with the shop id.
		ai.type = 281;
		ShopDetailTask ta = new ShopDetailTask(WeShopAroundView.getHostActivity(aroundView), ai, 1, si.id, null, null, null);
		ta.execute();
	}
}
