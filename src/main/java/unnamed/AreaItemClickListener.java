/*
 * Handles a tap in the area pop-up list. It stores the tapped area as the current one, closes the
 * pop-up, resets paging to page 1, empties the shop list and shows the area name. It then starts
 * the shared load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3088934.view.WeShopAroundView;

public final class AreaItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;
	
	public AreaItemClickListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WeShopAroundView.setCurrentArea(aroundView, (CityItem) WeShopAroundView.getAreas(aroundView).get(position));//更新当前区域对象
		WeShopAroundView.getAreaPopup().dismiss();//关闭列表框
		WeShopAroundView.setCurrentPage(aroundView, 1);
		WeShopAroundView.getShops(aroundView).clear();//清空店家列表
		WeShopAroundView.getAreaNameView(aroundView).setText(WeShopAroundView.getCurrentArea(aroundView).name);//更新区域名称显示区域
		// The shop list must be cleared first, because the load task appends each page to that
		// list rather than replacing it.
		new Thread(WeShopAroundView.getLoadTask(aroundView)).start();//下载该区域店家信息
	}
}
