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
		// Tab 2 is the comments, with the input ready to write.
		detailView.setTab(2);
	}

}
