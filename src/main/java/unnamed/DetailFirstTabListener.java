/*
 * Click listener that calls setTab(1) on the detail view for any clicked view; it keeps only the
 * detail view it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * 分页菜单点击事件
 * */
public final class DetailFirstTabListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView; //详情view
	
	public DetailFirstTabListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Tab 1 is the goods' detail.
		detailView.setTab(1);
	}

}
