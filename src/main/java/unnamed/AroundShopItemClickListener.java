/*
 * Opens a shop's detail when a row of the nearby-shops list is tapped. It reads the ShopInfo at
 * that position and runs a ShopDetailTask for the shop's id, using a new ActionItem of type 281.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;
	
	public AroundShopItemClickListener(WeShopAroundView weShopAroundView) {
		this.aroundView = weShopAroundView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShopInfo shop = (ShopInfo) WeShopAroundView.getShops(aroundView).get(position);
		ActionItem item = new ActionItem();
		item.type = 281;
		new ShopDetailTask(WeShopAroundView.getHostActivity(aroundView), item, 1, shop.id, null, null, null).execute();
	}
}
