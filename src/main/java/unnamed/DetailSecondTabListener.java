package unnamed;

import android.view.View;

import cn.ralrotra.client3088934.view.WeShopDetailPageView;

/**
 * 第二个分页点击事件
 * */
public final class DetailSecondTabListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public DetailSecondTabListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Selects the second tab, matching the 1-based index used by the first tab button.
		detailView.setTab(2);
	}

}
